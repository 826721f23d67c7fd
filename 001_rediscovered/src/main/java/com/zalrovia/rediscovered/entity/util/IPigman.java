package com.zalrovia.rediscovered.entity.util;

import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;
import com.zalrovia.rediscovered.entity.pigman.ZombiePigmanEntity;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public interface IPigman
{
	PigmanType getPigmanType();

	boolean isImmuneToZombification();

	GuardPigmanEntity.PigmanArmPose getArmPose();

	/**
	 * Pigmen zombify in the Nether, as piglins do outside it, unless immune.
	 */
	default boolean shouldConvert(Entity entity)
	{
		return !this.isImmuneToZombification() && entity.level().dimension() == Level.NETHER;
	}

	/**
	 * A zombie pigman takes the pigman's place and equipment. The player is who caused it, if
	 * anyone (null when it zombified by itself).
	 */
	static void zombify(GuardPigmanEntity pigman, @Nullable Player player)
	{
		ZombiePigmanEntity zombie = RediscoveredEntityTypes.ZOMBIE_PIGMAN.create(pigman.level(), EntitySpawnReason.CONVERSION);
		zombie.setPos(pigman.position());
		for (EquipmentSlot slot : EquipmentSlot.values())
			zombie.setItemSlot(slot, pigman.getItemBySlot(slot));
		pigman.level().addFreshEntity(zombie);
		pigman.discard();
	}

	/**
	 * What each kind of guard may hold in its main hand and its off hand.
	 */
	enum PigmanType
	{
		// Melee guards hold anything but bows and crossbows, and a shield.
		MELEE(stack -> !stack.is(Items.BOW) && !stack.is(Items.CROSSBOW), stack -> stack.is(Items.SHIELD)),
		// Ranged guards hold a bow or a crossbow, and arrows.
		RANGED(stack -> stack.is(Items.BOW) || stack.is(Items.CROSSBOW), stack -> stack.is(Items.ARROW));

		private final Predicate<ItemStack> hand, offHand;

		PigmanType(Predicate<ItemStack> hand, Predicate<ItemStack> offHand)
		{
			this.hand = hand;
			this.offHand = offHand;
		}

		public boolean isValidHandEquip(ItemStack stack)
		{
			return this.hand.test(stack);
		}

		public boolean isValidOffHandEquip(ItemStack stack)
		{
			return this.offHand.test(stack);
		}
	}
}
