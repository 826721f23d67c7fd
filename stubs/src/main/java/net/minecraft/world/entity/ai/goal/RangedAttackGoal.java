// Stand-in for Minecraft's ranged attack goal: closes in to the attack radius and attacks every interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal
{
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	private final double speedModifier;
	private final int attackInterval;
	private final float attackRadius;
	private int attackTime;

	public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius)
	{
		this.mob = (Mob) rangedAttackMob;
		this.rangedAttackMob = rangedAttackMob;
		this.speedModifier = speedModifier;
		this.attackInterval = attackInterval;
		this.attackRadius = attackRadius;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse()
	{
		LivingEntity target = this.mob.getTarget();
		return target != null && target.isAlive();
	}

	@Override
	public void tick()
	{
		LivingEntity target = this.mob.getTarget();
		float distance = this.mob.distanceTo(target);
		if (distance > this.attackRadius)
			this.mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), this.speedModifier);
		else
			this.mob.getNavigation().stop();
		if (--this.attackTime <= 0 && distance <= this.attackRadius)
		{
			this.attackTime = this.attackInterval;
			this.rangedAttackMob.performRangedAttack(target, distance / this.attackRadius);
		}
	}
}
