// Stand-in for Minecraft's hurt-by-target goal: revenge is not modelled, so it never starts.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal
{
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnore)
	{
		super(mob, true);
	}

	public HurtByTargetGoal setAlertOthers(Class<?>... types)
	{
		return this;
	}

	@Override
	public boolean canUse()
	{
		return false;
	}
}
