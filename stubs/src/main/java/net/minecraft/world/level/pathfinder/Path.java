// Stand-in for Minecraft's path: its nodes, in order, and its target.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;

public class Path
{
	private final List<Node> nodes;
	private final BlockPos target;

	public Path(List<Node> nodes, BlockPos target, boolean reached)
	{
		this.nodes = nodes;
		this.target = target;
	}

	public int getNodeCount()
	{
		return this.nodes.size();
	}

	public BlockPos getTarget()
	{
		return this.target;
	}
}
