/*
 * A target goal for guard pigmen. canUse reads the guarded entity's attacker record and its
 * timestamp, and start makes that attacker the pigman's target and stores the timestamp, so the
 * same hurt is not acted on twice. The two protected hooks choose which record is read, letting a
 * subclass follow a different one.
 */
package com.zalrovia.rediscovered.entity.pigman.ai;

import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Targets the mob that last hurt the guarded entity, once per hurt.
 */
public class GuardedHurtByTargetGoal extends TargetGoal
{
	protected final GuardPigmanEntity pigman;
	private LivingEntity culprit;
	private int timestamp;

	public GuardedHurtByTargetGoal(GuardPigmanEntity pigman)
	{
		super(pigman, false);
		this.pigman = pigman;
		this.setFlags(EnumSet.of(Goal.Flag.TARGET));
	}

	protected LivingEntity culprit(LivingEntity guarded)
	{
		return guarded.getLastHurtByMob();
	}

	protected int timestamp(LivingEntity guarded)
	{
		return guarded.getLastHurtByMobTimestamp();
	}

	@Override
	public boolean canUse()
	{
		LivingEntity guarded = this.pigman.getGuardedEntity();
		// culprit is assigned inside the condition, so start relies on canUse having just run.
		return guarded != null && this.timestamp(guarded) != this.timestamp && this.canAttack(this.culprit = this.culprit(guarded), TargetingConditions.DEFAULT);
	}

	@Override
	public void start()
	{
		this.mob.setTarget(this.culprit);
		// Reads getGuardedEntity again, assuming it is still the entity canUse checked.
		this.timestamp = this.timestamp(this.pigman.getGuardedEntity());
	}
}
