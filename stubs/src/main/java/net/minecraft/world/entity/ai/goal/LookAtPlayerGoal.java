// Stand-in for Minecraft's look-at goal: heads do not turn, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal
{
	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance)
	{
	}

	@Override
	public boolean canUse()
	{
		return false;
	}
}
