// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike
{
	public Block(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	/**
	 * A block with no item gives null here; Minecraft gives air.
	 */
	@Override
	public Item asItem()
	{
		return Item.BY_BLOCK.get(this);
	}

	@Override
	public String toString()
	{
		return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
	}

	private final BlockState defaultState = new BlockState(this);

	public BlockState defaultBlockState()
	{
		return this.defaultState;
	}
}
