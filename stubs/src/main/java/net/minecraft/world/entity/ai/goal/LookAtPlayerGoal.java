// Stand-in for Minecraft's look-at goal: now and then looks at the nearest entity of a type for a while.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal
{
	private final Mob mob;
	private final Class<? extends LivingEntity> lookAtType;
	private final float lookDistance;
	private final float probability;
	private LivingEntity lookAt;
	private int lookTime;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability)
	{
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		this.probability = probability;
		this.setFlags(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse()
	{
		if (this.mob.getRandom().nextFloat() >= this.probability)
			return false;
		this.lookAt = this.mob.level().getEntitiesOfClass(this.lookAtType, this.mob.getBoundingBox().inflate(this.lookDistance)).stream().filter(e -> e != this.mob).min(Comparator.comparingDouble(this.mob::distanceToSqr)).orElse(null);
		return this.lookAt != null;
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.lookAt.isAlive() && this.lookTime > 0 && this.mob.distanceToSqr(this.lookAt) <= this.lookDistance * this.lookDistance;
	}

	@Override
	public void start()
	{
		this.lookTime = 40 + this.mob.getRandom().nextInt(40);
	}

	@Override
	public void tick()
	{
		this.lookTime--;
		this.mob.getLookControl().setLookAt(this.lookAt);
	}
}
