/*
 * Starts the game once through Launch.start and checks the mod against live registries. One test
 * checks that registered objects are the same instances as the static fields, and that attributes
 * and a sound exist. Another checks where items land in creative tabs. The last drives the nether
 * reactor trigger with a server player and round-trips its criterion codec.
 */
package com.zalrovia.rediscovered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.zalrovia.rediscovered.data.triggers.ActivateNetherReactorTrigger;
import com.zalrovia.rediscovered.example.Launch;
import com.zalrovia.rediscovered.registry.RediscoveredBlocks;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;
import com.zalrovia.rediscovered.registry.RediscoveredItems;
import com.zalrovia.rediscovered.registry.RediscoveredTriggers;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ItemLike;

class StartTest
{
	@BeforeAll
	static void start() throws Exception
	{
		// Runs once before all tests, and every test depends on the registries it fills.
		Launch.start();
	}

	@Test
	void registersTheModsEntries()
	{
		// assertSame, not assertEquals: the registry must hold the very object kept in the field.
		assertSame(RediscoveredItems.ruby, BuiltInRegistries.ITEM.getValue(RediscoveredMod.locate("ruby")));
		assertSame(RediscoveredBlocks.ruby_eye, BuiltInRegistries.BLOCK.getValue(RediscoveredMod.locate("ruby_eye")));
		assertSame(RediscoveredEntityTypes.ZOMBIE_PIGMAN, BuiltInRegistries.ENTITY_TYPE.getValue(RediscoveredMod.locate("zombie_pigman")));
		// Passes only if registerAttributes put a supplier for this type.
		assertTrue(DefaultAttributes.hasSupplier(RediscoveredEntityTypes.ZOMBIE_PIGMAN));
		assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(RediscoveredMod.locate("records.calm4")));
		assertSame(RediscoveredTriggers.ACTIVATE_NETHER_REACTOR.get(), BuiltInRegistries.TRIGGER_TYPES.getValue(RediscoveredMod.locate("activate_nether_reactor")));
	}

	/**
	 * Lists the items a tab displays, in display order, dropping stack counts and components.
	 */
	private static List<Item> tab(ResourceKey<CreativeModeTab> key)
	{
		return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key).getDisplayItems().stream().map(s -> s.getItem()).toList();
	}

	/**
	 * Finds run[0] and asserts the rest follow it without gaps; e.g. an anchor at 40 means run[1]
	 * must be at 41. A missing anchor gives -1, and tab.get(-1) throws, which also fails the test.
	 */
	private static void assertRun(List<Item> tab, ItemLike... run)
	{
		int start = tab.indexOf(run[0].asItem());
		for (int i = 0; i < run.length; i++)
			assertSame(run[i].asItem(), tab.get(start + i), "entry " + i + " of " + tab);
	}

	@Test
	void placesTabEntriesWhereTheCodeSays()
	{
		// insertAfter keeps list order after the anchor.
		assertRun(tab(CreativeModeTabs.COMBAT), Items.CHAINMAIL_BOOTS, RediscoveredItems.studded_helmet, RediscoveredItems.studded_chestplate, RediscoveredItems.studded_leggings, RediscoveredItems.studded_boots, RediscoveredItems.plate_helmet, RediscoveredItems.plate_chestplate, RediscoveredItems.plate_leggings, RediscoveredItems.plate_boots, Items.WOLF_ARMOR, RediscoveredItems.dragon_armor);
		// insertBefore keeps list order before the anchor.
		assertRun(tab(CreativeModeTabs.INGREDIENTS), RediscoveredItems.draconic_trim, RediscoveredItems.dragon_armor_chain_smithing_template, RediscoveredItems.dragon_armor_plating_smithing_template, RediscoveredItems.dragon_armor_inlay_smithing_template, Items.EXPERIENCE_BOTTLE);
		List<Item> redstone = tab(CreativeModeTabs.REDSTONE_BLOCKS);
		// The converter and the gear must be the last two redstone entries, in that order.
		assertEquals(List.of(RediscoveredBlocks.rotational_converter.asItem(), RediscoveredBlocks.gear.asItem()), redstone.subList(redstone.size() - 2, redstone.size()));
		assertRun(redstone, Items.REDSTONE_LAMP, RediscoveredBlocks.obsidian_bulb);
		List<Item> eggs = tab(CreativeModeTabs.SPAWN_EGGS);
		assertTrue(eggs.contains(RediscoveredItems.giant_spawn_egg));
		// Sorting a copy by registry id and comparing it with the tab checks that the spawn eggs,
		// the mod's included, appear in id order.
		assertEquals(eggs.stream().sorted((a, b) -> BuiltInRegistries.ITEM.getKey(a).compareTo(BuiltInRegistries.ITEM.getKey(b))).toList(), eggs);
		// The scarecrow shows in both tabs.
		assertTrue(tab(CreativeModeTabs.TOOLS_AND_UTILITIES).contains(RediscoveredItems.scarecrow) && tab(CreativeModeTabs.FUNCTIONAL_BLOCKS).contains(RediscoveredItems.scarecrow));
	}

	@Test
	void reactorCriterionMatchesItsPowerFlag() throws Exception
	{
		ActivateNetherReactorTrigger trigger = RediscoveredTriggers.ACTIVATE_NETHER_REACTOR.get();
		ServerPlayer player = new ServerPlayer(new ServerLevel(Level.OVERWORLD));
		// Two listeners on one trigger under separate advancement ids: an any criterion and a
		// full-power criterion, both named reactor.
		trigger.addPlayerListener(player.getAdvancements(), new CriterionTrigger.Listener<>(ActivateNetherReactorTrigger.TriggerInstance.any().triggerInstance(), RediscoveredMod.locate("any"), "reactor"));
		trigger.addPlayerListener(player.getAdvancements(), new CriterionTrigger.Listener<>(ActivateNetherReactorTrigger.TriggerInstance.fullPower().triggerInstance(), RediscoveredMod.locate("full"), "reactor"));

		// An activation that is not at full power meets only the any criterion.
		trigger.trigger(player, false);
		assertTrue(player.getAdvancements().isGranted(RediscoveredMod.locate("any"), "reactor"));
		assertTrue(!player.getAdvancements().isGranted(RediscoveredMod.locate("full"), "reactor"));
		// Full power meets the full criterion too.
		trigger.trigger(player, true);
		assertTrue(player.getAdvancements().isGranted(RediscoveredMod.locate("full"), "reactor"));

		var codec = ActivateNetherReactorTrigger.TriggerInstance.CODEC;
		// Encoding the full-power instance writes only the flag.
		assertEquals("{\"is_full_power\":true}", codec.encodeStart(JsonOps.INSTANCE, ActivateNetherReactorTrigger.TriggerInstance.fullPower().triggerInstance()).getOrThrow().toString());
		// A missing flag parses to an empty Optional, and an explicit false stays false, so the
		// two cases remain distinct.
		assertEquals(Optional.empty(), codec.parse(JsonOps.INSTANCE, JsonParser.parseString("{}")).getOrThrow().isFullPower());
		assertEquals(Optional.of(false), codec.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"is_full_power\":false}")).getOrThrow().isFullPower());
	}
}
