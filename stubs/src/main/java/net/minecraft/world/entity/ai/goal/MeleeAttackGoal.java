// Stand-in for Minecraft's melee attack goal: walks to the target and hits it once a second when within reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal
{
	protected final PathfinderMob mob;
	private final double speedModifier;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen)
	{
		this.mob = mob;
		this.speedModifier = speedModifier;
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
		this.mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), this.speedModifier);
		if (--this.ticksUntilNextAttack <= 0 && this.mob.distanceTo(target) <= 2)
		{
			this.ticksUntilNextAttack = 20;
			this.mob.doHurtTarget((ServerLevel) this.mob.level(), target);
		}
	}
}
