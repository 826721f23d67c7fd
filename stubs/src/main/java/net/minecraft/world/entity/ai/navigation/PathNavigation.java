// Stand-in for Minecraft's path navigation: a path is the straight line to the target, a node a block, walked at the mob's speed.
// Stand-in for Minecraft's path navigation: with no terrain, a path is the straight line to the target, walked at the mob's speed.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation
{
	protected final Mob mob;
	private Path path;
	private Vec3 target;
	private double speed;

	public PathNavigation(Mob mob, Level level)
	{
		this.mob = mob;
	}

	public Path createPath(Entity entity, int reachRange)
	{
		List<Node> nodes = new ArrayList<>();
		Vec3 to = entity.position();
		for (int i = 1, steps = (int) Math.ceil(this.mob.position().distanceTo(to)); i <= steps; i++)
		{
			Vec3 at = this.mob.position().add(to.subtract(this.mob.position()).scale(i / (double) steps));
			BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
			nodes.add(new Node(pos.getX(), pos.getY(), pos.getZ()));
		}
		return new Path(nodes, entity.blockPosition(), true);
	}

	public boolean moveTo(Entity entity, double speed)
	{
		this.path = this.createPath(entity, 1);
		return this.path != null && this.moveTo(this.path.getTarget().getX() + 0.5D, this.path.getTarget().getY(), this.path.getTarget().getZ() + 0.5D, speed);
	}

	public boolean moveTo(double x, double y, double z, double speed)
	{
		this.target = new Vec3(x, y, z);
		this.speed = speed;
		return true;
	}

	public Path getPath()
	{
		return this.path;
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

	protected boolean canMoveDirectly(Vec3 from, Vec3 to)
	{
		return false;
	}

	/** No block on the line from the start to half the mob's height over the end. */
	protected static boolean isClearForMovementBetween(Mob mob, Vec3 from, Vec3 to, boolean allowSwimming)
	{
		Vec3 end = to.add(0.0D, mob.getBbHeight() * 0.5D, 0.0D);
		for (double t = 0.0D; t <= 1.0D; t += 0.25D / from.distanceTo(end))
			if (!mob.level().getBlockState(BlockPos.containing(Mth.lerp(t, from.x, end.x), Mth.lerp(t, from.y, end.y), Mth.lerp(t, from.z, end.z))).isAir())
				return false;
		return true;
	}
}
