// Stand-in for Minecraft's look-around goal: now and then looks a random way for a second.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal
{
	private final Mob mob;
	private double angle;
	private int lookTime;

	public RandomLookAroundGoal(Mob mob)
	{
		this.mob = mob;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse()
	{
		this.angle = Math.PI * 2.0D * this.mob.getRandom().nextDouble();
		this.lookTime = 20;
		return this.mob.getRandom().nextFloat() < 0.02F;
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.lookTime-- > 0;
	}

	@Override
	public void tick()
	{
		this.mob.getLookControl().setLookAt(this.mob.position().add(Math.cos(this.angle), this.mob.getBbHeight() * 0.85D, Math.sin(this.angle)));
	}
}
