// Stand-in for Minecraft's vanilla creative tabs, holding only the vanilla entries the mod places its own next to, in vanilla order.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTabs
{
	/**
	 * Each tab here lists only a handful of vanilla items, kept in vanilla order, far fewer than
	 * Minecraft's tabs hold.
	 */
	public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks", () -> List.of(Items.OAK_TRAPDOOR, Items.SPRUCE_TRAPDOOR, Items.BIRCH_TRAPDOOR, Items.JUNGLE_TRAPDOOR, Items.ACACIA_TRAPDOOR, Items.DARK_OAK_TRAPDOOR, Items.MANGROVE_TRAPDOOR, Items.CHERRY_TRAPDOOR, Items.PALE_OAK_TRAPDOOR, Items.BAMBOO_TRAPDOOR, Items.CRIMSON_TRAPDOOR, Items.WARPED_TRAPDOOR, Items.BRICK_WALL, Items.MUD_BRICK_WALL, Items.EMERALD_BLOCK));
	public static final ResourceKey<CreativeModeTab> COLORED_BLOCKS = register("colored_blocks", () -> List.of(Items.WHITE_WOOL, Items.PINK_WOOL, Items.PINK_CARPET));
	public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = register("natural_blocks", () -> List.of(Items.DEEPSLATE_EMERALD_ORE, Items.CRYING_OBSIDIAN, Items.CHERRY_LEAVES, Items.CHERRY_SAPLING, Items.POPPY));
	public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = register("functional_blocks", () -> List.of(Items.MAGMA_BLOCK, Items.ANVIL, Items.BEACON, Items.END_CRYSTAL, Items.ARMOR_STAND, Items.DRAGON_EGG));
	public static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS = register("redstone_blocks", () -> List.of(Items.REDSTONE, Items.REDSTONE_TORCH, Items.REDSTONE_LAMP));
	public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", () -> List.of(Items.COD_BUCKET, Items.RECOVERY_COMPASS, Items.WARPED_FUNGUS_ON_A_STICK, Items.MUSIC_DISC_WAIT));
	public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", () -> List.of(Items.TURTLE_HELMET, Items.CHAINMAIL_HELMET, Items.CHAINMAIL_CHESTPLATE, Items.CHAINMAIL_LEGGINGS, Items.CHAINMAIL_BOOTS, Items.WOLF_ARMOR, Items.ARROW, Items.SPECTRAL_ARROW));
	public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = register("food_and_drinks", () -> List.of(Items.COOKED_COD, Items.CARROT));
	public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients", () -> List.of(Items.EMERALD, Items.PHANTOM_MEMBRANE, Items.EXPERIENCE_BOTTLE));
	/**
	 * This tab is empty here, unlike Minecraft's spawn egg tab.
	 */
	public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = register("spawn_eggs", List::of);

	private static ResourceKey<CreativeModeTab> register(String name, java.util.function.Supplier<List<ItemLike>> entries)
	{
		ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key.identifier(), new CreativeModeTab(entries));
		return key;
	}
}
