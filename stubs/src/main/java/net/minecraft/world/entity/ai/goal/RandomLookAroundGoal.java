// Stand-in for Minecraft's look-around goal: heads do not turn, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal
{
	public RandomLookAroundGoal(Mob mob)
	{
	}

	@Override
	public boolean canUse()
	{
		return false;
	}
}
