package com.zalrovia.rediscovered.entity.util;

import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;
import com.zalrovia.rediscovered.entity.pigman.ZombiePigmanEntity;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;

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

	enum PigmanType
	{
		MELEE, RANGED;

		// Ranged guards hold a bow or a crossbow and arrows, melee guards anything else and a shield.
		public boolean isValidHandEquip(ItemStack stack)
		{
			return (stack.is(Items.BOW) || stack.is(Items.CROSSBOW)) == (this == RANGED);
		}

		public boolean isValidOffHandEquip(ItemStack stack)
		{
			return stack.is(this == RANGED ? Items.ARROW : Items.SHIELD);
		}
	}
}
