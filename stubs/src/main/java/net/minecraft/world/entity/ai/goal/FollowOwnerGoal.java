// Stand-in for Minecraft's follow-owner goal: when a tame animal starts and stops following its owner.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.TamableAnimal;

/**
 * Nothing here moves the animal; Minecraft's goal paths toward the owner and teleports it when too
 * far.
 */
public class FollowOwnerGoal extends Goal
{
	private final TamableAnimal tamable;
	private final float startDistance;
	private final float stopDistance;

	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance)
	{
		this.tamable = tamable;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse()
	{
		return this.tamable.getOwner() != null && !this.tamable.isOrderedToSit() && !this.tamable.isPassenger() && this.tamable.distanceTo(this.tamable.getOwner()) >= this.startDistance;
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.tamable.getOwner() != null && !this.tamable.getNavigation().isDone() && !this.tamable.isOrderedToSit() && this.tamable.distanceTo(this.tamable.getOwner()) > this.stopDistance;
	}

	@Override
	public void stop()
	{
		this.tamable.getNavigation().stop();
	}
}
