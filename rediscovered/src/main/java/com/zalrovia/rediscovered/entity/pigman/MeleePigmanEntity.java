/*
 * A guard pigman that fights up close, adding a melee attack goal at priority 2 and reporting the
 * melee type.
 */
package com.zalrovia.rediscovered.entity.pigman;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

public class MeleePigmanEntity extends GuardPigmanEntity
{
	public MeleePigmanEntity(EntityType<? extends MeleePigmanEntity> type, Level level)
	{
		super(type, level);
	}

	@Override
	public void registerAdditionalGoals()
	{
		// The false flag means it stops chasing a target it can no longer see.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 0.8D, false));
	}

	@Override
	public PigmanType getPigmanType()
	{
		return PigmanType.MELEE;
	}
}
