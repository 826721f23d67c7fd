// Stand-in for Minecraft's block item: the item form of a block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item
{
	private final Block block;

	public BlockItem(Block block, Item.Properties properties)
	{
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	public Block getBlock()
	{
		return this.block;
	}

	/** Sets the block at the context's position when that is free, using up one of the stack. */
	public InteractionResult place(BlockPlaceContext context)
	{
		if (!context.canPlace())
			return InteractionResult.FAIL;
		context.getLevel().setBlock(context.getClickedPos(), this.block.defaultBlockState(), 11);
		context.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}
}
