/*
 * Registers all of the mod's items during the item event. It first makes a block item for each
 * block in the mod's namespace, then plain, food, equippable and custom items, then spawn eggs.
 * Each goes through register, which hands it to RediscoveredRegistry and returns it for the static
 * field. The block-item pass reads BuiltInRegistries.BLOCK and the spawn eggs read
 * RediscoveredEntityTypes, so both must be filled before this event.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.item.RubyEyeItem;
import com.zalrovia.rediscovered.item.DragonArmorItem;
import com.zalrovia.rediscovered.item.RubyFluteItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RediscoveredItems
{
	public static Item ruby, giant_eye, raw_fish, cooked_fish, fish_bucket, music_disc_calm4, ruby_flute, scarecrow;
	public static Item studded_helmet, studded_chestplate, studded_leggings, studded_boots;
	public static Item plate_helmet, plate_chestplate, plate_leggings, plate_boots;
	public static Item quiver, purple_arrow, dragon_armor;
	public static Item draconic_trim, dragon_armor_chain_smithing_template, dragon_armor_plating_smithing_template, dragon_armor_inlay_smithing_template;
	public static Item pigman_spawn_egg, melee_pigman_spawn_egg, ranged_pigman_spawn_egg, zombie_pigman_spawn_egg, steve_spawn_egg, rana_spawn_egg, black_steve_spawn_egg, beast_boy_spawn_egg, fish_spawn_egg, giant_spawn_egg, red_dragon_offspring_spawn_egg;

	public static RegisterEvent.RegisterHelper<Item> itemRegistry;

	public static void init(RegisterEvent.RegisterHelper<Item> helper)
	{
		// Assigned before anything else because register reads this field; the block-item pass
		// uses helper directly.
		itemRegistry = helper;

		// Each of the mod's blocks gets a block item under the block's own name.
		BuiltInRegistries.BLOCK.listElements().filter(holder -> holder.key().identifier().getNamespace().equals(RediscoveredMod.MODID)).forEach(holder -> RediscoveredRegistry.register(helper, holder.key().identifier().getPath(), holder.value() == RediscoveredBlocks.ruby_eye ? new RubyEyeItem(holder.value(), new Item.Properties()) : new BlockItem(holder.value(), new Item.Properties())));

		ruby = register("ruby", new Item(new Item.Properties()));
		giant_eye = register("giant_eye", new Item(new Item.Properties()));
		// Nutrition 2 with modifier 0.1 gives 2 × 0.1 × 2 = 0.4 saturation under vanilla's rule;
		// cooked fish gives 5 × 0.6 × 2 = 6.
		raw_fish = register("raw_fish", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())));
		cooked_fish = register("cooked_fish", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));
		// A single-stack item; the armour below needs no stacksTo, because setting durability
		// already caps the stack at 1.
		fish_bucket = register("fish_bucket", new Item(new Item.Properties().stacksTo(1)));
		music_disc_calm4 = register("music_disc_calm4", new Item(new Item.Properties().stacksTo(1)));
		ruby_flute = register("ruby_flute", new RubyFluteItem(new Item.Properties().stacksTo(1)));
		// Stacks to 16, unlike the single-stack items around it; the test expects it in both the
		// tools tab and the functional blocks tab.
		scarecrow = register("scarecrow", new Item(new Item.Properties().stacksTo(16)));

		// Each piece can be worn in the given slot; a plate piece gets more durability than the
		// studded piece for the same slot, e.g. 220 against 165 for helmets.
		studded_helmet = register("studded_helmet", new Item(new Item.Properties().durability(165).equippable(EquipmentSlot.HEAD)));
		studded_chestplate = register("studded_chestplate", new Item(new Item.Properties().durability(240).equippable(EquipmentSlot.CHEST)));
		studded_leggings = register("studded_leggings", new Item(new Item.Properties().durability(225).equippable(EquipmentSlot.LEGS)));
		studded_boots = register("studded_boots", new Item(new Item.Properties().durability(195).equippable(EquipmentSlot.FEET)));
		plate_helmet = register("plate_helmet", new Item(new Item.Properties().durability(220).equippable(EquipmentSlot.HEAD)));
		plate_chestplate = register("plate_chestplate", new Item(new Item.Properties().durability(320).equippable(EquipmentSlot.CHEST)));
		plate_leggings = register("plate_leggings", new Item(new Item.Properties().durability(300).equippable(EquipmentSlot.LEGS)));
		plate_boots = register("plate_boots", new Item(new Item.Properties().durability(260).equippable(EquipmentSlot.FEET)));

		quiver = register("quiver", new Item(new Item.Properties().stacksTo(1)));
		purple_arrow = register("purple_arrow", new Item(new Item.Properties()));
		// Uses its own item class, unlike the other armour pieces above.
		dragon_armor = register("dragon_armor", new DragonArmorItem(new Item.Properties()));

		draconic_trim = register("draconic_trim", new Item(new Item.Properties()));
		dragon_armor_chain_smithing_template = register("dragon_armor_chain_smithing_template", new Item(new Item.Properties()));
		dragon_armor_plating_smithing_template = register("dragon_armor_plating_smithing_template", new Item(new Item.Properties()));
		dragon_armor_inlay_smithing_template = register("dragon_armor_inlay_smithing_template", new Item(new Item.Properties()));

		// Each egg reads an entity type field, which is null unless RediscoveredEntityTypes.init
		// has run; registerSpawnEgg passes it straight to SpawnEggItem.
		pigman_spawn_egg = registerSpawnEgg("pigman_spawn_egg", RediscoveredEntityTypes.PIGMAN);
		melee_pigman_spawn_egg = registerSpawnEgg("melee_pigman_spawn_egg", RediscoveredEntityTypes.MELEE_PIGMAN);
		ranged_pigman_spawn_egg = registerSpawnEgg("ranged_pigman_spawn_egg", RediscoveredEntityTypes.RANGED_PIGMAN);
		zombie_pigman_spawn_egg = registerSpawnEgg("zombie_pigman_spawn_egg", RediscoveredEntityTypes.ZOMBIE_PIGMAN);
		steve_spawn_egg = registerSpawnEgg("steve_spawn_egg", RediscoveredEntityTypes.STEVE);
		rana_spawn_egg = registerSpawnEgg("rana_spawn_egg", RediscoveredEntityTypes.RANA);
		black_steve_spawn_egg = registerSpawnEgg("black_steve_spawn_egg", RediscoveredEntityTypes.BLACK_STEVE);
		beast_boy_spawn_egg = registerSpawnEgg("beast_boy_spawn_egg", RediscoveredEntityTypes.BEAST_BOY);
		fish_spawn_egg = registerSpawnEgg("fish_spawn_egg", RediscoveredEntityTypes.FISH);
		// The only egg for a vanilla type, the giant, which has no entry in
		// RediscoveredEntityTypes.
		giant_spawn_egg = registerSpawnEgg("giant_spawn_egg", EntityType.GIANT);
		red_dragon_offspring_spawn_egg = registerSpawnEgg("red_dragon_offspring_spawn_egg", RediscoveredEntityTypes.RED_DRAGON);
	}

	/**
	 * Wraps the type in a SpawnEggItem with default properties and registers it under name.
	 */
	private static Item registerSpawnEgg(String name, EntityType<?> type)
	{
		return register(name, new SpawnEggItem(type, new Item.Properties()));
	}

	/**
	 * Returns the same item, so init can register and assign in one statement.
	 */
	private static Item register(String name, Item item)
	{
		RediscoveredRegistry.register(itemRegistry, name, item);
		return item;
	}
}
