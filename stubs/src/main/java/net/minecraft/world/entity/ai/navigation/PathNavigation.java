// Stand-in for Minecraft's path navigation: walks a path node by node by turning the mob and setting its forward input. Its path finder lays one node per block along the straight line.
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
	private double speedModifier;

	public PathNavigation(Mob mob, Level level)
	{
		this.mob = mob;
		this.level = level;
	}

	public Path createPath(Entity entity, int reachRange)
	{
		return this.lineTo(entity.blockPosition());
	}

	private Path lineTo(BlockPos to)
	{
		BlockPos from = this.mob.blockPosition();
		int steps = (int) Math.ceil(Math.sqrt(from.distSqr(to)));
		List<Node> nodes = new ArrayList<>();
		for (int i = 1; i <= steps; i++)
			nodes.add(new Node(Mth.floor(Mth.lerp(i / (double) steps, from.getX(), to.getX())), Mth.floor(Mth.lerp(i / (double) steps, from.getY(), to.getY())), Mth.floor(Mth.lerp(i / (double) steps, from.getZ(), to.getZ()))));
		return new Path(nodes, to, true);
	}

	public boolean moveTo(Entity entity, double speed)
	{
		this.path = this.createPath(entity, 1);
		this.speedModifier = speed;
		return this.path != null;
	}

	public boolean moveTo(double x, double y, double z, double speed)
	{
		this.path = this.lineTo(BlockPos.containing(x, y, z));
		this.speedModifier = speed;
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
		if (dx * dx + dz * dz < 0.5D)
		{
			this.path.advance();
			this.mob.zza = 0.0F;
			return;
		}
		this.mob.setYRot((float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F);
		this.mob.zza = (float) this.speedModifier;
	}

	protected boolean canMoveDirectly(Vec3 from, Vec3 to)
	{
		return false;
	}

	/** True when no block stands on the line from the start to the end raised by half the mob's height. */
	protected static boolean isClearForMovementBetween(Mob mob, Vec3 from, Vec3 to, boolean allowSwimming)
	{
		Vec3 end = to.add(0.0D, mob.getBbHeight() * 0.5D, 0.0D);
		int steps = Math.max(1, (int) Math.ceil(from.distanceTo(end) * 4.0D));
		for (int i = 0; i <= steps; i++)
			if (!mob.level().getBlockState(BlockPos.containing(Mth.lerp(i / (double) steps, from.x, end.x), Mth.lerp(i / (double) steps, from.y, end.y), Mth.lerp(i / (double) steps, from.z, end.z))).isAir())
				return false;
		return true;
	}
}
