// Stand-in for Minecraft's pathfinding mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.core.BlockPos;

public abstract class PathfinderMob extends Mob
{
	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level)
	{
		super(type, level);
	}

	private BlockPos homePosition = BlockPos.ZERO;
	private int homeRadius = -1;

	public boolean hasHome()
	{
		return this.homeRadius != -1;
	}

	public BlockPos getHomePosition()
	{
		return this.homePosition;
	}

	public int getHomeRadius()
	{
		return this.homeRadius;
	}

	public void setHomeTo(BlockPos pos, int radius)
	{
		this.homePosition = pos;
		this.homeRadius = radius;
	}

	public void clearHome()
	{
		this.homeRadius = -1;
	}
}
