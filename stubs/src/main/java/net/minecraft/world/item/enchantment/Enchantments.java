// Stand-in for Minecraft's vanilla enchantments, as far as the mod names them: their keys and the data-pack bootstrap that defines them.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;

public class Enchantments
{
	public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
	public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
	public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");

	/**
	 * Only these three are registered here, unlike Minecraft's bootstrap, which registers every
	 * vanilla enchantment; these definitions also leave out primary items, anvil cost and slots.
	 */
	public static void bootstrap(BootstrapContext<Enchantment> context)
	{
		HolderGetter<Item> items = context.lookup(Registries.ITEM);
		register(context, SHARPNESS, Enchantment.definition(items.getOrThrow(ItemTags.SHARP_WEAPON_ENCHANTABLE), 10, 5, Enchantment.dynamicCost(1, 11), Enchantment.dynamicCost(21, 11)));
		register(context, SILK_TOUCH, Enchantment.definition(items.getOrThrow(ItemTags.MINING_LOOT_ENCHANTABLE), 1, 1, Enchantment.constantCost(15), Enchantment.constantCost(65)));
		register(context, UNBREAKING, Enchantment.definition(items.getOrThrow(ItemTags.DURABILITY_ENCHANTABLE), 5, 3, Enchantment.dynamicCost(5, 8), Enchantment.dynamicCost(55, 8)));
	}

	private static void register(BootstrapContext<Enchantment> context, ResourceKey<Enchantment> key, Enchantment.EnchantmentDefinition definition)
	{
		context.register(key, Enchantment.enchantment(definition).build(key.identifier()));
	}

	private static ResourceKey<Enchantment> key(String name)
	{
		return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
	}
}
