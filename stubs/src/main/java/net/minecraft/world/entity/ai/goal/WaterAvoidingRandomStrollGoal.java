// Stand-in for Minecraft's random stroll: now and then walks to a spot within 10 blocks, or home when that is outside the mob's home.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal
{
	private final PathfinderMob mob;
	private final double speed;

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability)
	{
		this.mob = mob;
		this.speed = speedModifier;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean canUse()
	{
		return !this.mob.isVehicle() && this.mob.getRandom().nextInt(120) == 0;
	}

	@Override
	public boolean canContinueToUse()
	{
		return !this.mob.isVehicle() && !this.mob.getNavigation().isDone();
	}

	@Override
	public void start()
	{
		BlockPos pos = this.mob.blockPosition().offset(this.mob.getRandom().nextInt(21) - 10, 0, this.mob.getRandom().nextInt(21) - 10);
		pos = this.mob.hasHome() && !this.mob.getHomePosition().closerThan(pos, this.mob.getHomeRadius()) ? this.mob.getHomePosition() : pos;
		this.mob.getNavigation().moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, this.speed);
	}
}
