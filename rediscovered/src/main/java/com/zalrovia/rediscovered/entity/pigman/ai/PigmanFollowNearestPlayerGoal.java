package com.zalrovia.rediscovered.entity.pigman.ai;

import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;

/**
 * A cured pigman that guards no one and is not seeking shelter walks up to the nearest player
 * within startDistance, until within stopDistance.
 */
public class PigmanFollowNearestPlayerGoal extends PigmanFollowGuardedGoal
{
	public PigmanFollowNearestPlayerGoal(GuardPigmanEntity pigman, double speed, float startDistance, float stopDistance)
	{
		super(pigman, speed, startDistance, stopDistance, false);
	}

	@Override
	protected LivingEntity findTarget()
	{
		if (!this.pigman.isPlayerCured() || this.pigman.getGuardedUUID().isPresent() || this.pigman.isDismissedUnsafely())
			return null;
		return this.pigman.level().players().stream().filter(p -> this.pigman.distanceTo(p) <= this.startDistance && this.pigman.distanceTo(p) > this.stopDistance).min(Comparator.comparingDouble(this.pigman::distanceTo)).orElse(null);
	}
}
