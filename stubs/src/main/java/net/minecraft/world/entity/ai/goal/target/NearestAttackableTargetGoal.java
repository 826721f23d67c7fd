// Stand-in for Minecraft's nearest-attackable-target goal: now and then targets the nearest entity of a class that the selector accepts.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal
{
	private final Class<T> targetType;
	private final int randomInterval;
	private final TargetingConditions.Selector selector;
	private LivingEntity target;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, TargetingConditions.Selector selector)
	{
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		this.selector = selector;
	}

	@Override
	public boolean canUse()
	{
		if (this.randomInterval > 0 && this.mob.getRandom().nextInt(this.randomInterval) != 0)
			return false;
		ServerLevel level = (ServerLevel) this.mob.level();
		this.target = level.getAllEntities().stream().filter(this.targetType::isInstance).map(this.targetType::cast).filter(e -> e.distanceTo(this.mob) <= this.mob.getAttributeValue(Attributes.FOLLOW_RANGE) && this.selector.test(e, level) && this.canAttack(e, TargetingConditions.DEFAULT)).min(Comparator.comparingDouble(e -> e.distanceToSqr(this.mob))).orElse(null);
		return this.target != null;
	}

	@Override
	public void start()
	{
		this.mob.setTarget(this.target);
	}
}
