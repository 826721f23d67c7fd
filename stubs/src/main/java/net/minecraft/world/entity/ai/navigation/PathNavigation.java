// Stand-in for Minecraft's path navigation: walks a path node by node by turning the mob and setting its forward input. Its path finder lays a node on each block along the straight line.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation
{
	protected final Mob mob;
	protected final Level level;
	private Path path;
	private double speed;

	public PathNavigation(Mob mob, Level level)
	{
		this.mob = mob;
		this.level = level;
	}

	public Path createPath(Entity entity, int reachRange)
	{
		return this.lineTo(entity.position());
	}

	private Path lineTo(Vec3 to)
	{
		List<Node> nodes = new ArrayList<>();
		for (int i = 1, steps = (int) Math.ceil(this.mob.position().distanceTo(to)); i <= steps; i++)
		{
			BlockPos pos = BlockPos.containing(Mth.lerp(i / (double) steps, this.mob.getX(), to.x), Mth.lerp(i / (double) steps, this.mob.getY(), to.y), Mth.lerp(i / (double) steps, this.mob.getZ(), to.z));
			nodes.add(new Node(pos.getX(), pos.getY(), pos.getZ()));
		}
		return new Path(nodes, BlockPos.containing(to.x, to.y, to.z), true);
	}

	public boolean moveTo(Entity entity, double speed)
	{
		this.path = this.createPath(entity, 1);
		this.speed = speed;
		return this.path != null;
	}

	public boolean moveTo(double x, double y, double z, double speed)
	{
		this.path = this.lineTo(new Vec3(x, y, z));
		this.speed = speed;
		return true;
	}

	public Path getPath()
	{
		return this.path;
	}

	public boolean isDone()
	{
		return this.path == null || this.path.isDone();
	}

	public void stop()
	{
		this.path = null;
		this.mob.zza = 0.0F;
	}

	public void tick()
	{
		if (this.isDone())
			return;
		Node node = this.path.getNextNode();
		double dx = node.x + 0.5D - this.mob.getX(), dz = node.z + 0.5D - this.mob.getZ();
		this.mob.setYRot((float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F);
		if (dx * dx + dz * dz < 0.5D)
			this.path.advance();
		this.mob.zza = this.isDone() ? 0.0F : (float) this.speed;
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
