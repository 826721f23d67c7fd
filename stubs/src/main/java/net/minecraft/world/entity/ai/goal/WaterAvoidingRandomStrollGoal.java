// Stand-in for Minecraft's stroll goal: mobs do not stroll, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal
{
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier)
	{
	}

	@Override
	public boolean canUse()
	{
		return false;
	}
}
