// Stand-in for Minecraft's sit goal: a tame animal ordered to sit sits down while on the ground.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal
{
	private final TamableAnimal mob;

	public SitWhenOrderedToGoal(TamableAnimal mob)
	{
		this.mob = mob;
		this.setFlags(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	}

	@Override
	public boolean canUse()
	{
		return this.mob.isTame() && this.mob.isOrderedToSit() && this.mob.onGround() && !this.mob.isInWater();
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.mob.isOrderedToSit();
	}

	@Override
	public void start()
	{
		this.mob.getNavigation().stop();
		this.mob.setInSittingPose(true);
	}

	@Override
	public void stop()
	{
		this.mob.setInSittingPose(false);
	}
}
