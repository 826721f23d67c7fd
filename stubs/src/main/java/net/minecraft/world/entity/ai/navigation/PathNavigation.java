// Stand-in for Minecraft's path navigation: with no terrain, a path is the straight line to the target, walked at the mob's speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation
{
	protected final Mob mob;
	private Vec3 target;
	private double speed;

	public PathNavigation(Mob mob, Level level)
	{
		this.mob = mob;
	}

	public boolean moveTo(double x, double y, double z, double speed)
	{
		this.target = new Vec3(x, y, z);
		this.speed = speed;
		return true;
	}

	public boolean isDone()
	{
		return this.target == null;
	}

	public void stop()
	{
		this.target = null;
	}

	public void tick()
	{
		if (this.target == null)
			return;
		Vec3 way = this.target.subtract(this.mob.position());
		double step = this.speed * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
		this.mob.setPos(way.length() <= step ? this.target : this.mob.position().add(way.normalize().scale(step)));
		if (way.length() <= step)
			this.target = null;
	}
}
