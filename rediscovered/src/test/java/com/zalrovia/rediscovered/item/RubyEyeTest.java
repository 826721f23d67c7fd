/*
 * Drives the ruby eye item against one overworld level, one player and a stack of four eyes in the
 * main hand, all rebuilt for each test because JUnit makes a new instance per test. The ruins and
 * portal helpers place structure starts and glowing obsidian, use, useOn and inventoryTick write
 * what they find onto the stack, and the tests read it back through RubyEyeItem's static getters.
 * The last test turns that stored data into the model's range value.
 */
package com.zalrovia.rediscovered.item;

import static com.zalrovia.rediscovered.item.RubyEyeItem.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.datafixers.util.Pair;
import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.data.providers.model.conditions.RubyEyeRangeProperty;
import com.zalrovia.rediscovered.example.Launch;
import com.zalrovia.rediscovered.registry.RediscoveredBlocks;
import com.zalrovia.rediscovered.registry.RediscoveredTriggers;

import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.criterion.PlayerTrigger;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.phys.Vec3;

class RubyEyeTest
{
	final ServerLevel level = new ServerLevel(Level.OVERWORLD);
	final ServerPlayer player = new ServerPlayer(level);
	final ItemStack eye = new ItemStack(RediscoveredBlocks.ruby_eye, 4);
	final RubyEyeItem item = (RubyEyeItem) eye.getItem();

	@BeforeAll
	static void start() throws Exception
	{
		Launch.start();
	}

	RubyEyeTest()
	{
		player.setItemInHand(InteractionHand.MAIN_HAND, eye);
	}

	void ruins(int x)
	{
		// Adds a trail ruins start at the given x, height 60 and z 0 to the level's list of
		// structure starts.
		level.structureStarts.add(Pair.of(new BlockPos(x, 60, 0), level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getOrThrow(BuiltinStructures.TRAIL_RUINS)));
	}

	void portal(int x, int z)
	{
		level.setBlock(new BlockPos(x, 0, z), RediscoveredBlocks.glowing_obsidian.defaultBlockState(), 3);
	}

	InteractionResult use()
	{
		return item.use(level, player, InteractionHand.MAIN_HAND);
	}

	@Test
	void locatesTheNearestTrailRuinsWithinTheRadius()
	{
		ruins(1700);
		// Ruins at 1700 lie outside the search radius: the result is CONSUME, and the structure
		// key is stored but no position.
		assertEquals(InteractionResult.CONSUME, use());
		assertEquals(BuiltinStructures.TRAIL_RUINS, getStructure(eye));
		assertNull(getStructurePos(eye));
		ruins(800);
		ruins(-400);
		// Of the ruins at 1700, 800 and -400, the one at -400 is chosen as the nearest.
		assertEquals(InteractionResult.SUCCESS, use());
		assertEquals(new BlockPos(-400, 60, 0), getStructurePos(eye));
		assertEquals(Level.OVERWORLD, getStructureDimension(eye));
	}

	@Test
	void glowingObsidianWithin48WinsAndFiresTheTrigger()
	{
		Identifier id = RediscoveredMod.locate("portal");
		// Listens for the portal criterion, so isGranted shows whether the locate trigger fired.
		RediscoveredTriggers.LOCATE_PORTAL.get().addPlayerListener(player.getAdvancements(), new CriterionTrigger.Listener<>(new PlayerTrigger.TriggerInstance(Optional.empty()), id, "found"));
		ruins(16);
		// At z 49 the obsidian lies just past 48, so the ruins at x 16 are found instead and the
		// trigger stays off.
		portal(0, 49);
		use();
		assertEquals(new BlockPos(16, 60, 0), getStructurePos(eye));
		assertFalse(player.getAdvancements().isGranted(id, "found"));
		// Stale data is stored first to show that a portal find overwrites both the key and the
		// dimension.
		setStructure(eye, ResourceKey.create(Registries.STRUCTURE, Identifier.withDefaultNamespace("village_plains")));
		setStructureDimension(eye, Level.END);
		// Obsidian at x -40 wins over the ruins at x 16, though the ruins are nearer.
		portal(-40, 0);
		assertEquals(InteractionResult.SUCCESS, use());
		assertEquals(new BlockPos(-40, 0, 0), getStructurePos(eye));
		assertEquals(BuiltinStructures.TRAIL_RUINS, getStructure(eye));
		assertEquals(Level.OVERWORLD, getStructureDimension(eye));
		assertTrue(player.getAdvancements().isGranted(id, "found"));
	}

	@Test
	void heldEyeRechecksPoisOnlyEvery60Ticks()
	{
		portal(5, 0);
		// 61 is no multiple of 60 and HEAD is not a hand, so neither of the first two ticks
		// locates; at 120 the off hand does.
		level.setGameTime(61);
		item.inventoryTick(eye, level, player, EquipmentSlot.MAINHAND);
		level.setGameTime(120);
		item.inventoryTick(eye, level, player, EquipmentSlot.HEAD);
		assertNull(getStructurePos(eye));
		item.inventoryTick(eye, level, player, EquipmentSlot.OFFHAND);
		assertEquals(new BlockPos(5, 0, 0), getStructurePos(eye));
		// Clearing the position shows the main hand also rechecks at 120, even on the same tick.
		setStructurePos(eye, null);
		item.inventoryTick(eye, level, player, EquipmentSlot.MAINHAND);
		assertEquals(new BlockPos(5, 0, 0), getStructurePos(eye));
	}

	@Test
	void useOnPlacesTheBlockFirstAndReportsALocateAsPass()
	{
		ruins(16);
		UseOnContext click = new UseOnContext(player, InteractionHand.MAIN_HAND, BlockPos.ZERO);
		assertEquals(InteractionResult.SUCCESS, item.useOn(click));
		assertTrue(level.getBlockState(BlockPos.ZERO.above()).is(RediscoveredBlocks.ruby_eye));
		assertNull(getStructure(eye));
		// The placed eye now fills the spot, so the second click locates.
		assertEquals(InteractionResult.PASS, item.useOn(click));
		assertEquals(new BlockPos(16, 60, 0), getStructurePos(eye));
	}

	@Test
	void rangePropertyTurnsTheStoredDataIntoARange()
	{
		RubyEyeRangeProperty property = new RubyEyeRangeProperty();
		ClientLevel client = new ClientLevel(Level.OVERWORLD);
		// With nothing stored the property gives 1.0.
		assertEquals(1.0F, property.get(eye, client, player, 0));
		setStructurePos(eye, new BlockPos(100, 0, 0));
		setStructureDimension(eye, Level.OVERWORLD);
		// Yaw -90 faces east, toward the position; 0 is sideways, 90 away.
		for (int i = 0; i < 3; i++)
		{
			// i = 0, 1, 2 give yaw -90, 0 and 90, and values 0, 0.5 and 1.
			player.setYRot(-90 + 90 * i);
			assertEquals(i / 2.0F, property.get(eye, client, player, 0));
		}
		// No level, no holder or a different dimension each fall back to 1.0.
		assertEquals(1.0F, property.get(eye, null, player, 0));
		assertEquals(1.0F, property.get(eye, client, null, 0));
		assertEquals(1.0F, property.get(eye, new ClientLevel(Level.NETHER), player, 0));
		// A holder other than the player, at the origin facing east, is read through its visual
		// rotation and gives 0.
		ItemOwner frame = new ItemOwner()
		{
			public Level level()
			{
				return client;
			}

			public Vec3 position()
			{
				return Vec3.ZERO;
			}

			public float getVisualRotationYInDegrees()
			{
				return -90.0F;
			}
		};
		assertEquals(0.0F, property.get(eye, client, frame, 0));
		// A stored texture index decides the value even with no level or holder: index 2 gives
		// 0.5.
		setTextureIndex(eye, 2);
		assertEquals(0.5F, property.get(eye, null, null, 0));
	}
}
