// Stand-in for Minecraft's nearest-target goal: target search is not modelled, so it never starts.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal
{
	public NearestAttackableTargetGoal(Mob mob, Class<T> type, int randomInterval, boolean mustSee, boolean mustReach, TargetingConditions.Selector selector)
	{
		super(mob, mustSee);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee)
	{
		super(mob, mustSee);
	}

	@Override
	public boolean canUse()
	{
		return false;
	}
}
