// Stand-in for Minecraft's look-at goal: now and then looks at the nearest entity of a type for two seconds.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal
{
	private final Mob mob;
	private final Class<? extends LivingEntity> type;
	private final float distance;
	private final float probability;
	private LivingEntity lookAt;
	private int lookTime;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability)
	{
		this.mob = mob;
		this.type = lookAtType;
		this.distance = lookDistance;
		this.probability = probability;
		this.setFlags(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse()
	{
		this.lookAt = this.mob.getRandom().nextFloat() >= this.probability ? null : this.mob.level().getEntitiesOfClass(this.type, this.mob.getBoundingBox().inflate(this.distance)).stream().filter(e -> e != this.mob).min(Comparator.comparingDouble(this.mob::distanceToSqr)).orElse(null);
		this.lookTime = 40;
		return this.lookAt != null;
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.lookTime-- > 0 && this.lookAt.isAlive();
	}

	@Override
	public void tick()
	{
		this.mob.getLookControl().setLookAt(this.lookAt);
	}
}
