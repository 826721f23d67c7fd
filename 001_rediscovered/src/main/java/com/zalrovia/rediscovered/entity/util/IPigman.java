package com.zalrovia.rediscovered.entity.util;

import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.Entity;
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
	 * Pigmen zombify in the Nether, as piglins do outside it, unless they are immune.
	 */
	default boolean shouldConvert(Entity entity)
	{
		return !this.isImmuneToZombification() && entity.level().dimension() == Level.NETHER;
	}

	/**
	 * Puts a zombie pigman in the pigman's place. It keeps the equipment the pigman carried. The
	 * player is the one who caused it, if any (null when the pigman zombified on its own).
	 */
	static void zombify(GuardPigmanEntity pigman, @Nullable Player player)
	{
		pigman.convertTo(RediscoveredEntityTypes.ZOMBIE_PIGMAN, ConversionParams.single(pigman, true, true), zombie -> {});
	}

	/**
	 * What each kind of guard may hold in its main hand and its off hand.
	 */
	enum PigmanType
	{
		// Melee guards hold anything but the ranged weapons, with a shield in the off hand.
		MELEE(stack -> !stack.is(Items.BOW) && !stack.is(Items.CROSSBOW), stack -> stack.is(Items.SHIELD)),
		// Ranged guards hold a bow or a crossbow, with arrows in the off hand.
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
