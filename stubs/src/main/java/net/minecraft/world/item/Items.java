// Stand-in for Minecraft's vanilla items, as far as the mod names them.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items
{
	public static final Item BROWN_MUSHROOM = register(Blocks.BROWN_MUSHROOM);
	public static final Item DISPENSER = register(Blocks.DISPENSER);
	public static final Item PISTON = register(Blocks.PISTON);
	public static final Item REPEATER = register(Blocks.REPEATER);
	public static final Item SAND = register(Blocks.SAND);
	public static final Item WHITE_WOOL = register(Blocks.WHITE_WOOL);
	public static final Item ACACIA_TRAPDOOR = register("acacia_trapdoor");
	public static final Item ANVIL = register("anvil");
	public static final Item ARMOR_STAND = register("armor_stand");
	public static final Item ARROW = register("arrow");
	public static final Item BAMBOO_TRAPDOOR = register("bamboo_trapdoor");
	public static final Item BEACON = register("beacon");
	public static final Item BIRCH_TRAPDOOR = register("birch_trapdoor");
	public static final Item BLAZE_ROD = register("blaze_rod");
	public static final Item BONE_MEAL = register("bone_meal");
	public static final Item BOW = register("bow");
	public static final Item BRICK_WALL = register("brick_wall");
	public static final Item BUCKET = register("bucket");
	public static final Item CARROT = register("carrot");
	public static final Item CHAINMAIL_BOOTS = register("chainmail_boots");
	public static final Item CHAINMAIL_CHESTPLATE = register("chainmail_chestplate");
	public static final Item CHAINMAIL_HELMET = register("chainmail_helmet");
	public static final Item CHAINMAIL_LEGGINGS = register("chainmail_leggings");
	public static final Item CHARCOAL = register("charcoal");
	public static final Item CHERRY_LEAVES = register("cherry_leaves");
	public static final Item CHERRY_SAPLING = register("cherry_sapling");
	public static final Item CHERRY_TRAPDOOR = register("cherry_trapdoor");
	public static final Item COD_BUCKET = register("cod_bucket");
	public static final Item COOKED_COD = register("cooked_cod");
	public static final Item CRIMSON_TRAPDOOR = register("crimson_trapdoor");
	public static final Item CROSSBOW = register("crossbow");
	public static final Item CRYING_OBSIDIAN = register("crying_obsidian");
	public static final Item DAMAGED_ANVIL = register("damaged_anvil");
	public static final Item DANDELION = register("dandelion");
	public static final Item DARK_OAK_TRAPDOOR = register("dark_oak_trapdoor");
	public static final Item DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore");
	public static final Item DRAGON_BREATH = register("dragon_breath");
	public static final Item DRAGON_EGG = register("dragon_egg");
	public static final Item EMERALD = register("emerald");
	public static final Item EMERALD_BLOCK = register("emerald_block");
	public static final Item ENCHANTED_BOOK = register("enchanted_book");
	public static final Item END_CRYSTAL = register("end_crystal");
	public static final Item EXPERIENCE_BOTTLE = register("experience_bottle");
	public static final Item FLINT = register("flint");
	public static final Item GHAST_TEAR = register("ghast_tear");
	public static final Item GLOWSTONE_DUST = register("glowstone_dust");
	public static final Item GOLDEN_CARROT = register("golden_carrot");
	public static final Item GOLD_INGOT = register("gold_ingot");
	public static final Item GUNPOWDER = register("gunpowder");
	public static final Item IRON_AXE = register("iron_axe");
	public static final Item IRON_HOE = register("iron_hoe");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item IRON_PICKAXE = register("iron_pickaxe");
	public static final Item IRON_SHOVEL = register("iron_shovel");
	public static final Item IRON_SWORD = register("iron_sword");
	public static final Item JUNGLE_TRAPDOOR = register("jungle_trapdoor");
	public static final Item LAPIS_LAZULI = register("lapis_lazuli");
	public static final Item LAVA_BUCKET = register("lava_bucket");
	public static final Item LEAD = register("lead");
	public static final Item LEATHER = register("leather");
	public static final Item MAGMA_BLOCK = register("magma_block");
	public static final Item MANGROVE_TRAPDOOR = register("mangrove_trapdoor");
	public static final Item MUD_BRICK_WALL = register("mud_brick_wall");
	public static final Item MUSIC_DISC_WAIT = register("music_disc_wait");
	public static final Item NETHER_WART = register("nether_wart");
	public static final Item OAK_TRAPDOOR = register("oak_trapdoor");
	public static final Item PALE_OAK_TRAPDOOR = register("pale_oak_trapdoor");
	public static final Item PHANTOM_MEMBRANE = register("phantom_membrane");
	public static final Item PINK_CARPET = register("pink_carpet");
	public static final Item PINK_WOOL = register("pink_wool");
	public static final Item POPPY = register("poppy");
	public static final Item POTION = register("potion");
	public static final Item QUARTZ = register("quartz");
	public static final Item RECOVERY_COMPASS = register("recovery_compass");
	public static final Item REDSTONE = register("redstone");
	public static final Item REDSTONE_LAMP = register("redstone_lamp");
	public static final Item REDSTONE_TORCH = register("redstone_torch");
	/**
	 * Uses the generic armour sound and no entity restriction, unlike Minecraft's saddle.
	 */
	public static final Item SADDLE = Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("saddle"), new Item(new Item.Properties().component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.SADDLE, SoundEvents.ARMOR_EQUIP_GENERIC))));
	public static final Item SHEARS = register("shears");
	public static final Item SLIME_BALL = register("slime_ball");
	public static final Item SPECTRAL_ARROW = register("spectral_arrow");
	public static final Item SPIDER_EYE = register("spider_eye");
	public static final Item SPLASH_POTION = register("splash_potion");
	public static final Item SPRUCE_TRAPDOOR = register("spruce_trapdoor");
	public static final Item STICK = register("stick");
	public static final Item STRING = register("string");
	public static final Item SUGAR = register("sugar");
	public static final Item TURTLE_HELMET = register("turtle_helmet");
	public static final Item WARPED_FUNGUS_ON_A_STICK = register("warped_fungus_on_a_stick");
	public static final Item WARPED_TRAPDOOR = register("warped_trapdoor");
	public static final Item WOLF_ARMOR = register("wolf_armor");

	/**
	 * Items made here get empty properties, so no food, equippable, durability or stack size
	 * component, and a plain Item even where Minecraft has a block item (trapdoors, walls, anvil,
	 * beacon), so those are missing from BY_BLOCK and cannot place blocks.
	 */
	private static Item register(String name)
	{
		return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(new Item.Properties()));
	}

	private static Item register(Block block)
	{
		return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
	}

	public static final Item TORCHFLOWER = register("torchflower");
	public static final Item WITHER_ROSE = register("wither_rose");
	public static final Item SHIELD = register("shield");
	/**
	 * AIR is registered last here as a plain block item, whereas Minecraft registers air first, as
	 * its own item class.
	 */
	public static final Item AIR = register(Blocks.AIR);
}
