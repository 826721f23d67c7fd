// Stand-in for Minecraft's float goal: a mob in water swims up.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class FloatGoal extends Goal
{
	private final Mob mob;

	public FloatGoal(Mob mob)
	{
		this.mob = mob;
		this.setFlags(EnumSet.of(Goal.Flag.JUMP));
	}

	@Override
	public boolean canUse()
	{
		return this.mob.isInWater();
	}

	@Override
	public void tick()
	{
		this.mob.addDeltaMovement(new Vec3(0.0D, 0.04D, 0.0D));
	}
}
