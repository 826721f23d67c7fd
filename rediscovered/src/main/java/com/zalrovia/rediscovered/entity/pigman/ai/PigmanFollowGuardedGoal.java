/*
 * A movement goal that keeps a guard pigman near whoever it follows. canUse caches the result of
 * findTarget in target, and canContinueToUse and tick work on that cached entity, so a subclass
 * changes who is followed by overriding findTarget alone.
 */
package com.zalrovia.rediscovered.entity.pigman.ai;

import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Walks to the guarded entity once farther than startDistance, until within stopDistance,
 * renewing the path every 10 ticks. canFly, as in vanilla's follow-owner goal, only matters when
 * teleporting, which this goal does not do.
 */
public class PigmanFollowGuardedGoal extends Goal
{
	protected final GuardPigmanEntity pigman;
	protected final float startDistance, stopDistance;
	private final double speed;
	private LivingEntity target;
	private int timeToRecalcPath;

	public PigmanFollowGuardedGoal(GuardPigmanEntity pigman, double speed, float startDistance, float stopDistance, boolean canFly)
	{
		this.pigman = pigman;
		this.speed = speed;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	protected LivingEntity findTarget()
	{
		LivingEntity guarded = this.pigman.getGuardedEntity();
		return guarded != null && this.pigman.distanceTo(guarded) > this.startDistance ? guarded : null;
	}

	@Override
	public boolean canUse()
	{
		return (this.target = this.findTarget()) != null;
	}

	@Override
	public boolean canContinueToUse()
	{
		// With startDistance 6 and stopDistance 2, following begins beyond 6 blocks and ends at 2
		// or less, or when the target dies.
		return this.target.isAlive() && this.pigman.distanceTo(this.target) > this.stopDistance;
	}

	@Override
	public void stop()
	{
		// Resetting to 0 makes the next run request a path on its first tick.
		this.timeToRecalcPath = 0;
		this.pigman.getNavigation().stop();
	}

	@Override
	public void tick()
	{
		this.pigman.getLookControl().setLookAt(this.target.position());
		// Pathing every tick would be costly; 10 ticks keeps the path close to a moving target.
		if (--this.timeToRecalcPath <= 0)
		{
			this.timeToRecalcPath = 10;
			this.pigman.getNavigation().moveTo(this.target.getX(), this.target.getY(), this.target.getZ(), this.speed);
		}
	}
}
