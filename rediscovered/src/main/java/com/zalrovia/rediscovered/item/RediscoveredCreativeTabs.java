/*
 * Adds this mod's items to the vanilla creative tabs as each tab's contents are built. The event
 * bus finds the handler through its annotation, and it is called once per tab. Depending on the
 * tab key, it either appends items to the end of the tab or anchors them next to a vanilla item
 * that is already there. Two helpers do the anchoring: each finds the anchor among the tab's
 * parent entries and then chains the insertions so that a group keeps its listed order. Spawn eggs
 * are collected once from the item registry, lazily, and shared through a static field.
 */
package com.zalrovia.rediscovered.item;

import com.zalrovia.rediscovered.registry.RediscoveredBlocks;
import com.zalrovia.rediscovered.registry.RediscoveredItems;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber
public class RediscoveredCreativeTabs
{
	/**
	 * Lazy defers the registry scan to the first get(), when registration has finished, and caches
	 * the result after that. The scan keeps items whose registry namespace is "rediscovered" and
	 * that are SpawnEggItem instances. It sorts them by registry key, which compares namespace and
	 * then path, so the eggs are alphabetical by path.
	 */
	public static final Lazy<List<Item>> SPAWN_EGGS = Lazy.of(() -> BuiltInRegistries.ITEM.stream().filter(item -> BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("rediscovered") && item instanceof SpawnEggItem).sorted((o, n) -> BuiltInRegistries.ITEM.getKey(o).compareTo(BuiltInRegistries.ITEM.getKey(n))).collect(Collectors.toList()));

	/**
	 * The CreativeModeTabs keys are distinct, so at most one of the blocks below runs for a given
	 * event. Items for tabs that match no block are not added by this handler.
	 */
	@SubscribeEvent
	public static void modifyExisting(BuildCreativeModeTabContentsEvent event)
	{
		var tab = event.getTabKey();
		// accept appends to the end of the tab, so the eggs follow every existing egg in the
		// cached sorted order.
		if (tab.equals(CreativeModeTabs.SPAWN_EGGS))
			for (var item : SPAWN_EGGS.get())
				event.accept(item);

		if (tab.equals(CreativeModeTabs.COMBAT))
		{
			// Each piece is anchored on the piece before it, so the result reads chainmail boots,
			// then four studded pieces, then four plate pieces, in the order listed.
			insertAfter(event, List.of(RediscoveredItems.studded_helmet, RediscoveredItems.studded_chestplate, RediscoveredItems.studded_leggings, RediscoveredItems.studded_boots, RediscoveredItems.plate_helmet, RediscoveredItems.plate_chestplate, RediscoveredItems.plate_leggings, RediscoveredItems.plate_boots), Items.CHAINMAIL_BOOTS);
			insertAfter(event, List.of(RediscoveredItems.quiver), Items.TURTLE_HELMET);
			insertAfter(event, List.of(RediscoveredItems.purple_arrow), Items.SPECTRAL_ARROW);
			insertAfter(event, List.of(RediscoveredItems.dragon_armor), Items.WOLF_ARMOR);
		}

		if (tab.equals(CreativeModeTabs.TOOLS_AND_UTILITIES))
		{
			insertAfter(event, List.of(RediscoveredBlocks.ruby_eye), Items.RECOVERY_COMPASS);
			insertAfter(event, List.of(RediscoveredItems.music_disc_calm4), Items.MUSIC_DISC_WAIT);
			insertAfter(event, List.of(RediscoveredItems.fish_bucket), Items.COD_BUCKET);
			// The scarecrow is placed here and also in the functional blocks tab, so it is listed
			// in both tabs.
			insertAfter(event, List.of(RediscoveredItems.ruby_flute, RediscoveredItems.scarecrow),Items.WARPED_FUNGUS_ON_A_STICK);
		}

		if (tab.equals(CreativeModeTabs.REDSTONE_BLOCKS))
		{
			// These are appended at the end of the tab in call order, not anchored to a vanilla
			// item.
			event.accept(RediscoveredBlocks.rotational_converter);
			event.accept(RediscoveredBlocks.gear);
			insertAfter(event, List.of(RediscoveredBlocks.obsidian_bulb), Items.REDSTONE_LAMP);
		}

		if (tab.equals(CreativeModeTabs.FUNCTIONAL_BLOCKS))
		{
			insertAfter(event, List.of(RediscoveredBlocks.spikes), Items.MAGMA_BLOCK);
			insertAfter(event, List.of(RediscoveredBlocks.red_dragon_egg), Items.DRAGON_EGG);
			insertAfter(event, List.of(RediscoveredItems.scarecrow), Items.ARMOR_STAND);
			insertAfter(event, List.of(RediscoveredBlocks.nether_reactor_core), Items.BEACON);
			insertAfter(event, List.of(RediscoveredBlocks.mini_dragon_pylon), Items.END_CRYSTAL);
			event.accept(RediscoveredBlocks.dragon_altar);
			event.accept(RediscoveredBlocks.skylands_portal);
		}

		if (tab.equals(CreativeModeTabs.INGREDIENTS))
		{
			insertAfter(event, List.of(RediscoveredItems.ruby), Items.EMERALD);
			// This is the only group placed before its anchor. insertBefore walks the list in
			// reverse so that the four items still end up in the listed order directly ahead of
			// the experience bottle.
			insertBefore(event, List.of(RediscoveredItems.draconic_trim, RediscoveredItems.dragon_armor_chain_smithing_template, RediscoveredItems.dragon_armor_plating_smithing_template, RediscoveredItems.dragon_armor_inlay_smithing_template), Items.EXPERIENCE_BOTTLE);
			insertAfter(event, List.of(RediscoveredItems.giant_eye), Items.PHANTOM_MEMBRANE);
		}

		if (tab.equals(CreativeModeTabs.COLORED_BLOCKS))
		{
			insertAfter(event, List.of(RediscoveredBlocks.bright_green_wool, RediscoveredBlocks.spring_green_wool, RediscoveredBlocks.sky_blue_wool, RediscoveredBlocks.slate_blue_wool, RediscoveredBlocks.lavender_wool, RediscoveredBlocks.rose_wool), Items.PINK_WOOL);
			insertAfter(event, List.of(RediscoveredBlocks.bright_green_carpet, RediscoveredBlocks.spring_green_carpet, RediscoveredBlocks.sky_blue_carpet, RediscoveredBlocks.slate_blue_carpet, RediscoveredBlocks.lavender_carpet, RediscoveredBlocks.rose_carpet), Items.PINK_CARPET);
		}

		if (tab.equals(CreativeModeTabs.FOOD_AND_DRINKS))
			insertAfter(event, List.of(RediscoveredItems.raw_fish, RediscoveredItems.cooked_fish), Items.COOKED_COD);

		if (tab.equals(CreativeModeTabs.NATURAL_BLOCKS))
		{
			insertAfter(event, List.of(RediscoveredBlocks.ruby_ore, RediscoveredBlocks.deepslate_ruby_ore), Items.DEEPSLATE_EMERALD_ORE);
			insertAfter(event, List.of(RediscoveredBlocks.ancient_crying_obsidian, RediscoveredBlocks.glowing_obsidian), Items.CRYING_OBSIDIAN);
			insertAfter(event, List.of(RediscoveredBlocks.rose, RediscoveredBlocks.paeonia, RediscoveredBlocks.cyan_rose), Items.POPPY);
			insertAfter(event, List.of(RediscoveredBlocks.ancient_cherry_leaves), Items.CHERRY_LEAVES);
			insertAfter(event, List.of(RediscoveredBlocks.ancient_cherry_sapling), Items.CHERRY_SAPLING);
		}

		if (tab.equals(CreativeModeTabs.BUILDING_BLOCKS))
		{
			// The slabs are appended in call order at the end of the tab. The anchored inserts
			// below land next to vanilla entries, so they do not mix with these appended slabs.
			event.accept(RediscoveredBlocks.grass_slab);
			event.accept(RediscoveredBlocks.podzol_slab);
			event.accept(RediscoveredBlocks.mycelium_slab);
			event.accept(RediscoveredBlocks.dirt_path_slab);
			event.accept(RediscoveredBlocks.dirt_slab);
			event.accept(RediscoveredBlocks.coarse_dirt_slab);
			event.accept(RediscoveredBlocks.rooted_dirt_slab);

			insertAfter(event, List.of(RediscoveredBlocks.ruby_block), Items.EMERALD_BLOCK);

			// Each wood type's chair and table go straight after that wood's trapdoor, chair
			// first.
			insertAfter(event, List.of(RediscoveredBlocks.oak_chair, RediscoveredBlocks.oak_table), Items.OAK_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.spruce_chair, RediscoveredBlocks.spruce_table), Items.SPRUCE_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.birch_chair, RediscoveredBlocks.birch_table), Items.BIRCH_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.jungle_chair, RediscoveredBlocks.jungle_table), Items.JUNGLE_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.acacia_chair, RediscoveredBlocks.acacia_table), Items.ACACIA_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.dark_oak_chair, RediscoveredBlocks.dark_oak_table), Items.DARK_OAK_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.mangrove_chair, RediscoveredBlocks.mangrove_table), Items.MANGROVE_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.cherry_chair, RediscoveredBlocks.cherry_table), Items.CHERRY_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.bamboo_chair, RediscoveredBlocks.bamboo_table), Items.BAMBOO_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.pale_oak_chair, RediscoveredBlocks.pale_oak_table), Items.PALE_OAK_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.crimson_chair, RediscoveredBlocks.crimson_table), Items.CRIMSON_TRAPDOOR);
			insertAfter(event, List.of(RediscoveredBlocks.warped_chair, RediscoveredBlocks.warped_table), Items.WARPED_TRAPDOOR);

			insertAfter(event, List.of(RediscoveredBlocks.large_bricks, RediscoveredBlocks.large_brick_stairs, RediscoveredBlocks.large_brick_slab, RediscoveredBlocks.large_brick_wall), Items.BRICK_WALL);
			insertAfter(event, List.of(RediscoveredBlocks.brittle_packed_mud, RediscoveredBlocks.brittle_mud_bricks), Items.MUD_BRICK_WALL);
		}
	}

	/**
	 * Finds the first parent entry whose item is the target and uses it as the anchor. It then
	 * inserts each new stack after the previous one. Example: with items [A, B] and target T, A
	 * goes after T, B goes after A, and the tab reads T, A, B. If no entry matches, currentStack
	 * stays null when the first insertAfter call runs.
	 */
	private static void insertAfter(BuildCreativeModeTabContentsEvent event, List<ItemLike> items, ItemLike target)
	{
		ItemStack currentStack = null;
		for (var e : event.getParentEntries()) 
		{
			// This is a reference comparison, so it matches only when target is the Item object
			// itself, as the Items constants passed here are.
			if (e.getItem() == target) 
			{
				currentStack = e;
				break;
			}
		}

		for (var item : items)
			event.insertAfter(currentStack, currentStack = item.asItem().getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
	}

	/**
	 * Mirrors insertAfter, but each insert goes before the anchor. The list is walked in reverse
	 * so the final order matches the list. Example: with [A, B, C] before T, C goes before T, then
	 * B before C, then A before B, giving A, B, C, T.
	 */
	private static void insertBefore(BuildCreativeModeTabContentsEvent event, List<ItemLike> items, ItemLike target)
	{
		ItemStack currentStack = null;
		for (var e : event.getParentEntries()) 
		{
			if (e.getItem() == target) 
			{
				currentStack = e;
				break;
			}
		}

		for (var item : items.reversed())
			event.insertBefore(currentStack, currentStack = item.asItem().getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
	}
}
