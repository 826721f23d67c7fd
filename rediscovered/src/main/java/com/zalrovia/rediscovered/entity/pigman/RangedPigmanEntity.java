/*
 * A guard pigman that shoots arrows: it adds a ranged attack goal, and that goal calls
 * performRangedAttack, which spawns an arrow aimed at the target.
 */
package com.zalrovia.rediscovered.entity.pigman;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RangedPigmanEntity extends GuardPigmanEntity implements RangedAttackMob
{
	public RangedPigmanEntity(EntityType<? extends RangedPigmanEntity> type, Level level)
	{
		super(type, level);
	}

	@Override
	public void registerAdditionalGoals()
	{
		// Moves at speed 0.8, fires once every 40 ticks, and attacks from within 15 blocks.
		this.goalSelector.addGoal(2, new RangedAttackGoal(this, 0.8D, 40, 15.0F));
	}

	// Aims a little above the target, the more so the farther it is, as skeletons do.
	@Override
	public void performRangedAttack(LivingEntity target, float velocity)
	{
		Arrow arrow = new Arrow(this.level(), this, new ItemStack(Items.ARROW), this.getMainHandItem());
		double dx = target.getX() - this.getX(), dz = target.getZ() - this.getZ();
		// For a target 10 blocks away horizontally, the aim rises 2 blocks above the line to a
		// point 0.6 above the target's feet; speed 1.6, spread 4.
		arrow.shoot(dx, target.getY() + 0.6D - arrow.getY() + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, 1.6F, 4.0F);
		this.level().addFreshEntity(arrow);
	}

	@Override
	public PigmanType getPigmanType()
	{
		return PigmanType.RANGED;
	}
}
