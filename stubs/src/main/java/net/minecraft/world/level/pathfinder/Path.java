// Stand-in for Minecraft's path: nodes to walk in order, toward a target.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;

public class Path
{
	private final List<Node> nodes;
	private final BlockPos target;
	private int nextNodeIndex;

	public Path(List<Node> nodes, BlockPos target, boolean reached)
	{
		this.nodes = nodes;
		this.target = target;
	}

	public int getNodeCount()
	{
		return this.nodes.size();
	}

	public Node getNode(int index)
	{
		return this.nodes.get(index);
	}

	public BlockPos getTarget()
	{
		return this.target;
	}

	public boolean isDone()
	{
		return this.nextNodeIndex >= this.nodes.size();
	}

	public Node getNextNode()
	{
		return this.nodes.get(this.nextNodeIndex);
	}

	public void advance()
	{
		this.nextNodeIndex++;
	}
}
