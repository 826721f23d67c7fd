// Stand-in for Minecraft's target goal: keeps a living target, clears it on stop.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal
{
	protected final Mob mob;

	public TargetGoal(Mob mob, boolean mustSee)
	{
		this.mob = mob;
	}

	/**
	 * Only requires a live target; Minecraft also drops distant or long-unseen targets.
	 */
	@Override
	public boolean canContinueToUse()
	{
		return this.mob.getTarget() != null && this.mob.getTarget().isAlive();
	}

	@Override
	public void stop()
	{
		this.mob.setTarget(null);
	}

	protected boolean canAttack(LivingEntity target, TargetingConditions conditions)
	{
		return target != null && conditions.test((ServerLevel) this.mob.level(), this.mob, target);
	}
}
