// Stand-in for Minecraft's melee attack goal: walks to the target and hits it once a second within 2 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal
{
	private final PathfinderMob mob;
	private final double speed;
	private int cooldown;

	public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen)
	{
		this.mob = mob;
		this.speed = speed;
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
		this.mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), this.speed);
		// Reach is a fixed two blocks; Minecraft tests the mob's attack reach against the target's
		// box.
		if (--this.cooldown <= 0 && this.mob.distanceTo(target) <= 2)
		{
			this.cooldown = 20;
			this.mob.doHurtTarget((ServerLevel) this.mob.level(), target);
		}
	}
}
