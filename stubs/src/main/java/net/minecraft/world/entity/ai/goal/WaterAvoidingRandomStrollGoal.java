// Stand-in for Minecraft's random stroll goal; random strolls are not modelled, so it never starts.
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
