/*
 * Checks the guard pigman by spawning entities into server levels, ticking them and asserting on
 * its state. Hiring, the menu and saving share one overworld level, while the zombification and
 * bed tests each build a level of their own. Save and load go through reload, which writes one
 * pigman out and reads it into a fresh uncured one. The menu test follows an interaction from the
 * server menu to the client menu and its screen.
 */
package com.zalrovia.rediscovered.entity.pigman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.rediscovered.client.gui.GuardPigmanInventoryMenu;
import com.zalrovia.rediscovered.example.Launch;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;
import com.zalrovia.rediscovered.registry.RediscoveredItems;
import com.zalrovia.rediscovered.registry.RediscoveredMenus;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

class GuardPigmanTest
{
	/**
	 * Built when the class loads, so before start() runs; the hiring, menu and save tests all add
	 * their entities here, and nothing in this class clears it between tests.
	 */
	static ServerLevel level = new ServerLevel(Level.OVERWORLD);

	@BeforeAll
	static void start() throws Exception
	{
		Launch.start();
	}

	/**
	 * Makes a mob of the given type with the natural spawn reason and adds it to the level; pigman
	 * and reload build on it.
	 */
	static <T extends Mob> T spawn(EntityType<T> type, Level level)
	{
		T mob = type.create(level, EntitySpawnReason.NATURAL);
		level.addFreshEntity(mob);
		return mob;
	}

	/**
	 * Every pigman here is the melee kind; cured is what the tests vary, since uncured ones keep
	 * their paid time and refuse the menu.
	 */
	static GuardPigmanEntity pigman(Level level, boolean cured)
	{
		GuardPigmanEntity pigman = spawn(RediscoveredEntityTypes.MELEE_PIGMAN, level);
		pigman.setPlayerCured(cured);
		return pigman;
	}

	static void tick(Level level, int times)
	{
		for (int i = 0; i < times; i++)
			level.tick();
	}

	@Test
	void hiredPigmanGuardsThePlayerForItsPaidTimeThenIsDismissed()
	{
		ServerPlayer player = new ServerPlayer(level);
		level.addFreshEntity(player);
		GuardPigmanEntity pigman = pigman(level, true), uncured = pigman(level, false);
		Mob hit = spawn(RediscoveredEntityTypes.ZOMBIE_PIGMAN, level), attacker = spawn(RediscoveredEntityTypes.ZOMBIE_PIGMAN, level);
		// The game time at hiring is stored as the paid time, which is why the uncured pigman
		// still reports 1000 at the end.
		level.setGameTime(1000);
		pigman.hireAsBodyguard(player.getUUID());
		uncured.hireAsBodyguard(player.getUUID());
		// After one tick the cured pigman has resolved the hired UUID to the player and has a
		// home.
		level.tick();
		assertSame(player, pigman.getGuardedEntity());
		assertTrue(pigman.hasHome());
		// The player's own hit makes its victim the pigman's target; a mob that then hurts the
		// player takes that target over.
		player.attack(hit);
		level.tick();
		assertSame(hit, pigman.getTarget());
		attacker.doHurtTarget(level, player);
		level.tick();
		assertSame(attacker, pigman.getTarget());

		// At game time 18999 the guard still holds for one tick; the next tick clears the UUID,
		// resets paid time to 0, drops the home and marks the dismissal unsafe.
		level.setGameTime(1000 + 17999);
		level.tick();
		assertEquals(player.getUUID(), pigman.getGuardedUUID().get());
		level.tick();
		assertTrue(pigman.getGuardedUUID().isEmpty() && pigman.getTimePaid() == 0 && !pigman.hasHome() && pigman.isDismissedUnsafely());
		assertEquals(1000, uncured.getTimePaid());
	}

	@Test
	void zombifiesAfterMoreThan300TicksInTheNetherUnlessImmune()
	{
		// This nether level holds only the pigman, so after conversion the first entity left is
		// the zombie.
		ServerLevel nether = new ServerLevel(Level.NETHER);
		GuardPigmanEntity pigman = pigman(nether, true);
		pigman.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		tick(nether, 200);
		pigman.setImmuneToZombification(true);
		// Ticks spent immune leave the convert time at 0, so the earlier 200 nether ticks do not
		// count: 300 more leave the pigman alive and the 301st converts it.
		tick(nether, 400);
		assertEquals(0, pigman.getConvertTime());
		pigman.setImmuneToZombification(false);
		tick(nether, 300);
		assertFalse(pigman.isRemoved());
		nether.tick();
		Mob zombie = (Mob) nether.getAllEntities().get(0);
		assertTrue(pigman.isRemoved() && zombie.getType() == RediscoveredEntityTypes.ZOMBIE_PIGMAN);
		assertTrue(zombie.getMainHandItem().is(Items.IRON_SWORD));
	}

	@Test
	void dismissedPigmanHeadsForABedWithin30BlocksAndDoesNotWander()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		// Flag 3 updates neighbours and notifies clients, as in vanilla setBlock; this bed at x 40
		// is the one the pigman must ignore.
		level.setBlock(new BlockPos(40, 0, 0), Blocks.RED_BED.defaultBlockState(), 3);
		GuardPigmanEntity pigman = pigman(level, true);
		// Finds the village-wandering goal among the registered goals; get() fails if the pigman
		// has none.
		Goal wander = pigman.goalSelector.getAvailableGoals().stream().map(WrappedGoal::getGoal).filter(MoveThroughVillageGoal.class::isInstance).findFirst().get();
		assertTrue(wander.canUse());
		// Dismissal alone turns wandering off, before any tick runs.
		pigman.dismissBodyguard();
		assertFalse(wander.canUse());
		tick(level, 100);
		assertTrue(pigman.isDismissedUnsafely());
		// With a bed at x 20, 100 more ticks clear the unsafe flag and bring the pigman within 10
		// blocks of that block's centre, 20.5, 0.5, 0.5.
		level.setBlock(new BlockPos(20, 0, 0), Blocks.RED_BED.defaultBlockState(), 3);
		tick(level, 100);
		assertFalse(pigman.isDismissedUnsafely());
		assertTrue(pigman.position().distanceTo(new Vec3(20.5, 0.5, 0.5)) <= 10);
	}

	@Test
	void curedPigmanOpensAMenuWhoseSlotsTakeOnlyWhatItMayUse()
	{
		ServerPlayer player = new ServerPlayer(level);
		assertEquals(InteractionResult.PASS, pigman(level, false).interact(player, InteractionHand.MAIN_HAND, Vec3.ZERO));
		assertEquals(null, player.containerMenu);
		GuardPigmanEntity pigman = pigman(level, true);
		assertEquals(InteractionResult.SUCCESS, pigman.interact(player, InteractionHand.MAIN_HAND, Vec3.ZERO));
		GuardPigmanInventoryMenu menu = (GuardPigmanInventoryMenu) player.containerMenu;
		// Six pigman slots come before the player's 36 inventory slots; 0 is the head, 4 the main
		// hand and 5 the off hand.
		assertEquals(6 + 36, menu.slots.size());
		Slot head = menu.slots.get(0), hand = menu.slots.get(4), offHand = menu.slots.get(5);
		assertTrue(head.mayPlace(new ItemStack(RediscoveredItems.plate_helmet)) && !head.mayPlace(new ItemStack(RediscoveredItems.plate_boots)));
		assertFalse(head.mayPlace(new ItemStack(Items.IRON_SWORD)));
		assertTrue(hand.mayPlace(new ItemStack(Items.IRON_SWORD)) && !hand.mayPlace(new ItemStack(Items.BOW)));
		assertTrue(offHand.mayPlace(new ItemStack(Items.SHIELD)) && !offHand.mayPlace(new ItemStack(Items.ARROW)));

		// The client builds the menu from the entity id the server wrote, and its screen.
		GuardPigmanInventoryMenu client = RediscoveredMenus.GUARD_PIGMAN.create(1, player.getInventory(), player.menuExtraData);
		assertSame(pigman, client.pigman);
		// The screen map holds its constructors under wildcard types, so the cast to this menu's
		// constructor is unchecked.
		@SuppressWarnings("unchecked")
		var screen = ((MenuScreens.ScreenConstructor<GuardPigmanInventoryMenu, ?>) MenuScreens.SCREENS.get(RediscoveredMenus.GUARD_PIGMAN)).create(client, player.getInventory(), pigman.getName());
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, 0, 0, 0);
		// The first texture drawn must be the vanilla inventory background.
		assertEquals("minecraft:textures/gui/container/inventory.png", graphics.drawn.get(0).toString());
	}

	@Test
	void saveAndLoadKeepEveryKeyAndPaidTimeOnlyWithAGuardedId()
	{
		GuardPigmanEntity pigman = pigman(level, true);
		// Game time 1234 becomes the paid time; each setter below gives reload a non-default value
		// to carry across.
		level.setGameTime(1234);
		pigman.hireAsBodyguard(UUID.randomUUID());
		pigman.setImmuneToZombification(true);
		pigman.setConvertTime(7);
		pigman.setDismissedUnsafely(true);
		GuardPigmanEntity copy = reload(pigman);
		assertTrue(copy.isPlayerCured() && copy.isImmuneToZombification() && copy.isDismissedUnsafely());
		assertTrue(copy.getGuardedUUID().equals(pigman.getGuardedUUID()) && copy.getTimePaid() == 1234 && copy.getConvertTime() == 7);
		// With no guarded UUID the paid time is not restored, so the reload reads 0.
		pigman.setGuardedUUID(null);
		assertEquals(0, reload(pigman).getTimePaid());
	}

	static GuardPigmanEntity reload(GuardPigmanEntity pigman)
	{
		ValueOutput output = new ValueOutput();
		pigman.saveWithoutId(output);
		// The copy starts uncured, so a cured flag after load can only come from the saved data.
		GuardPigmanEntity copy = pigman(level, false);
		copy.load(output.toInput());
		return copy;
	}
}
