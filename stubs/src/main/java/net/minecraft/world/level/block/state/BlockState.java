// Stand-in for Minecraft's block state: a block with no properties, so one state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState
{
	private final Block block;

	public BlockState(Block block)
	{
		this.block = block;
	}

	public Block getBlock()
	{
		return this.block;
	}

	public boolean is(Block block)
	{
		return this.block == block;
	}

	public boolean isAir()
	{
		return this.block == Blocks.AIR;
	}
}
