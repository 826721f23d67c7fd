/*
 * Reuses the guard target goal with the other record, the mob the guarded entity last hurt and its
 * timestamp, so guards join fights it starts.
 */
package com.zalrovia.rediscovered.entity.pigman.ai;

import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;

import net.minecraft.world.entity.LivingEntity;

/**
 * Targets the mob the guarded entity last attacked, once per attack.
 */
public class GuardedHurtTargetGoal extends GuardedHurtByTargetGoal
{
	public GuardedHurtTargetGoal(GuardPigmanEntity pigman)
	{
		super(pigman);
	}

	@Override
	protected LivingEntity culprit(LivingEntity guarded)
	{
		return guarded.getLastHurtMob();
	}

	@Override
	protected int timestamp(LivingEntity guarded)
	{
		return guarded.getLastHurtMobTimestamp();
	}
}
