package com.zalrovia.rediscovered.entity.pigman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.rediscovered.client.gui.GuardPigmanInventoryMenu;
import com.zalrovia.rediscovered.example.Launch;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;
import com.zalrovia.rediscovered.registry.RediscoveredMenus;

import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

class GuardPigmanTest
{
	@BeforeAll
	static void start() throws Exception
	{
		Launch.start();
	}

	private static <T extends GuardPigmanEntity> T spawn(EntityType<T> type, Level level, boolean cured)
	{
		T pigman = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
		pigman.setPlayerCured(cured);
		level.addFreshEntity(pigman);
		return pigman;
	}

	private static ServerPlayer player(ServerLevel level)
	{
		ServerPlayer player = new ServerPlayer(level);
		level.addFreshEntity(player);
		return player;
	}

	private static void tick(Level level, int times)
	{
		for (int i = 0; i < times; i++)
			level.tick();
	}

	@Test
	void hiredPigmanGuardsForItsPaidTimeThenIsDismissed()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = player(level);
		GuardPigmanEntity pigman = spawn(RediscoveredEntityTypes.MELEE_PIGMAN, level, true);
		GuardPigmanEntity uncured = spawn(RediscoveredEntityTypes.RANGED_PIGMAN, level, false);
		level.setGameTime(1000);
		pigman.hireAsBodyguard(player.getUUID());
		uncured.hireAsBodyguard(player.getUUID());
		level.tick();
		assertSame(player, pigman.getGuardedEntity());
		assertTrue(pigman.hasHome());
		level.setGameTime(1000 + 17999);
		level.tick();
		assertEquals(Optional.of(player.getUUID()), pigman.getGuardedUUID());
		level.tick();
		assertEquals(Optional.empty(), pigman.getGuardedUUID());
		assertEquals(0, pigman.getTimePaid());
		assertFalse(pigman.hasHome());
		assertTrue(pigman.isDismissedUnsafely());
		assertEquals(1000, uncured.getTimePaid());
	}

	@Test
	void zombifiesAfterMoreThan300TicksInTheNetherUnlessImmune()
	{
		ServerLevel nether = new ServerLevel(Level.NETHER);
		GuardPigmanEntity pigman = spawn(RediscoveredEntityTypes.MELEE_PIGMAN, nether, true);
		pigman.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		tick(nether, 200);
		pigman.setImmuneToZombification(true);
		nether.tick();
		assertEquals(0, pigman.getConvertTime());
		tick(nether, 400);
		assertFalse(pigman.isRemoved());
		pigman.setImmuneToZombification(false);
		tick(nether, 300);
		assertFalse(pigman.isRemoved());
		nether.tick();
		assertTrue(pigman.isRemoved());
		Mob zombie = (Mob) nether.getAllEntities().get(0);
		assertSame(RediscoveredEntityTypes.ZOMBIE_PIGMAN, zombie.getType());
		assertTrue(zombie.getMainHandItem().is(Items.IRON_SWORD));
	}

	@Test
	void dismissedPigmanHeadsForABedWithin30Blocks()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		level.setBlock(new BlockPos(40, 0, 0), Blocks.RED_BED.defaultBlockState(), 3);
		GuardPigmanEntity pigman = spawn(RediscoveredEntityTypes.MELEE_PIGMAN, level, true);
		var wander = pigman.goalSelector.getAvailableGoals().stream().map(WrappedGoal::getGoal).filter(MoveThroughVillageGoal.class::isInstance).findFirst().get();
		assertTrue(wander.canUse());
		pigman.dismissBodyguard();
		assertFalse(wander.canUse());
		tick(level, 100);
		assertTrue(pigman.isDismissedUnsafely());
		assertEquals(Vec3.ZERO, pigman.position());
		level.setBlock(new BlockPos(20, 0, 0), Blocks.RED_BED.defaultBlockState(), 3);
		tick(level, 100);
		assertFalse(pigman.isDismissedUnsafely());
		assertTrue(pigman.position().distanceTo(Vec3.atCenterOf(new BlockPos(20, 0, 0))) <= 10);
	}

	@Test
	void guardTargetsWhatHurtsTheGuardedPlayerAndWhatItHits()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = player(level);
		GuardPigmanEntity pigman = spawn(RediscoveredEntityTypes.MELEE_PIGMAN, level, true);
		Mob hit = RediscoveredEntityTypes.ZOMBIE_PIGMAN.create(level, EntitySpawnReason.NATURAL), attacker = RediscoveredEntityTypes.ZOMBIE_PIGMAN.create(level, EntitySpawnReason.NATURAL);
		level.addFreshEntity(hit);
		level.addFreshEntity(attacker);
		pigman.hireAsBodyguard(player.getUUID());
		level.tick();
		player.attack(hit);
		level.tick();
		assertSame(hit, pigman.getTarget());
		attacker.doHurtTarget(level, player);
		level.tick();
		assertSame(attacker, pigman.getTarget());
	}

	@Test
	void curedPigmanOpensAMenuWhoseSlotsTakeOnlyWhatItMayUse()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = player(level);
		GuardPigmanEntity uncured = spawn(RediscoveredEntityTypes.MELEE_PIGMAN, level, false);
		assertEquals(InteractionResult.PASS, uncured.interact(player, InteractionHand.MAIN_HAND, Vec3.ZERO));
		assertEquals(null, player.containerMenu);

		GuardPigmanEntity pigman = spawn(RediscoveredEntityTypes.MELEE_PIGMAN, level, true);
		assertEquals(InteractionResult.SUCCESS, pigman.interact(player, InteractionHand.MAIN_HAND, Vec3.ZERO));
		GuardPigmanInventoryMenu menu = (GuardPigmanInventoryMenu) player.containerMenu;
		assertEquals(6 + 36, menu.slots.size());
		Slot head = menu.slots.get(0), hand = menu.slots.get(4), offHand = menu.slots.get(5);
		ItemStack helmet = new ItemStack(new Item(new Item.Properties().component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.HEAD, SoundEvents.ARMOR_EQUIP_GENERIC))));
		assertTrue(head.mayPlace(helmet) && !head.mayPlace(new ItemStack(Items.IRON_SWORD)));
		assertTrue(hand.mayPlace(new ItemStack(Items.IRON_SWORD)) && !hand.mayPlace(new ItemStack(Items.BOW)));
		assertTrue(offHand.mayPlace(new ItemStack(Items.SHIELD)) && !offHand.mayPlace(new ItemStack(Items.ARROW)));
		hand.set(new ItemStack(Items.IRON_SWORD));
		assertTrue(pigman.getMainHandItem().is(Items.IRON_SWORD));
		GuardPigmanEntity ranged = spawn(RediscoveredEntityTypes.RANGED_PIGMAN, level, true);
		GuardPigmanInventoryMenu rangedMenu = new GuardPigmanInventoryMenu(2, player.getInventory(), ranged);
		assertTrue(rangedMenu.slots.get(4).mayPlace(new ItemStack(Items.BOW)) && !rangedMenu.slots.get(4).mayPlace(new ItemStack(Items.IRON_SWORD)));

		// The client builds the menu from the entity id the server wrote, then its screen.
		GuardPigmanInventoryMenu client = RediscoveredMenus.GUARD_PIGMAN.create(menu.containerId, player.getInventory(), player.menuExtraData);
		assertSame(pigman, client.pigman);
		GuiGraphics graphics = new GuiGraphics();
		((AbstractContainerScreen<?>) MenuScreens.create(client, player.getInventory(), pigman.getName())).render(graphics, 0, 0, 0);
		assertTrue(graphics.drawn.get(0).startsWith("blit minecraft:textures/gui/container/inventory.png"));
	}

	@Test
	void saveAndLoadKeepEveryKeyAndPaidTimeOnlyWithAGuardedId()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		GuardPigmanEntity pigman = spawn(RediscoveredEntityTypes.MELEE_PIGMAN, level, true);
		level.setGameTime(1234);
		pigman.hireAsBodyguard(java.util.UUID.randomUUID());
		pigman.setImmuneToZombification(true);
		pigman.setConvertTime(7);
		pigman.setDismissedUnsafely(true);
		GuardPigmanEntity copy = reload(pigman, level);
		assertTrue(copy.isPlayerCured() && copy.isImmuneToZombification() && copy.isDismissedUnsafely());
		assertEquals(pigman.getGuardedUUID(), copy.getGuardedUUID());
		assertEquals(1234, copy.getTimePaid());
		assertEquals(7, copy.getConvertTime());

		pigman.setGuardedUUID(null);
		assertEquals(0, reload(pigman, level).getTimePaid());
	}

	private static GuardPigmanEntity reload(GuardPigmanEntity pigman, Level level)
	{
		ValueOutput output = new ValueOutput();
		pigman.saveWithoutId(output);
		GuardPigmanEntity copy = RediscoveredEntityTypes.MELEE_PIGMAN.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
		copy.load(output.toInput());
		return copy;
	}
}
