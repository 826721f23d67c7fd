// Stand-in for Minecraft's block place context: the block goes on the clicked top face, above the clicked block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext
{
	public BlockPlaceContext(UseOnContext context)
	{
		super(context.getPlayer(), context.getHand(), context.getClickedPos());
	}

	@Override
	public BlockPos getClickedPos()
	{
		return super.getClickedPos().above();
	}

	public boolean canPlace()
	{
		return this.getLevel().getBlockState(this.getClickedPos()).isAir();
	}
}
