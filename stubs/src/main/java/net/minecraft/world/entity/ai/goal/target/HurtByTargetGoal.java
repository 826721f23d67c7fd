// Stand-in for Minecraft's hurt-by-target goal: targets what last hurt the mob and alerts nearby mobs of the given classes.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal
{
	private int timestamp;
	private Class<?>[] alertTypes = new Class<?>[0];

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnore)
	{
		super(mob, true);
	}

	public HurtByTargetGoal setAlertOthers(Class<?>... types)
	{
		this.alertTypes = types;
		return this;
	}

	@Override
	public boolean canUse()
	{
		return this.mob.getLastHurtByMobTimestamp() != this.timestamp && this.canAttack(this.mob.getLastHurtByMob(), TargetingConditions.DEFAULT);
	}

	@Override
	public void start()
	{
		LivingEntity attacker = this.mob.getLastHurtByMob();
		this.mob.setTarget(attacker);
		this.timestamp = this.mob.getLastHurtByMobTimestamp();
		for (Entity other : this.mob.level().getAllEntities())
			for (Class<?> type : this.alertTypes)
				if (type.isInstance(other) && other instanceof Mob mob && mob != this.mob && mob.getTarget() == null && mob.distanceTo(this.mob) <= 16)
					mob.setTarget(attacker);
	}
}
