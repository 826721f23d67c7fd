// Stand-in for Minecraft's ranged attack goal: closes in to the radius and attacks every interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal
{
	private final Mob mob;
	private final double speed;
	private final int interval;
	private final float radius;
	private int cooldown;

	public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius)
	{
		this.mob = (Mob) mob;
		this.speed = speed;
		this.interval = interval;
		this.radius = radius;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse()
	{
		return this.mob.getTarget() != null && this.mob.getTarget().isAlive();
	}

	@Override
	public void tick()
	{
		LivingEntity target = this.mob.getTarget();
		float distance = this.mob.distanceTo(target);
		if (distance > this.radius)
			this.mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), this.speed);
		else
			this.mob.getNavigation().stop();
		// Fires with no line-of-sight check; Minecraft's goal attacks only while it can see the
		// target.
		if (--this.cooldown <= 0 && distance <= this.radius)
		{
			this.cooldown = this.interval;
			((RangedAttackMob) this.mob).performRangedAttack(target, distance / this.radius);
		}
	}
}
