/*
 * Defines a potted-plant block that, as it is constructed, registers itself in the plant mapping
 * of the Blocks.f_50276_ pot under its flower's registry key.
 */
package com.zalrovia.rediscovered.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class RediscoveredFlowerPotBlock extends FlowerPotBlock
{
	public RediscoveredFlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> flower, BlockBehaviour.Properties properties)
	{
		super(emptyPot, flower, properties);
		((FlowerPotBlock) Blocks.f_50276_).addPlant(ForgeRegistries.BLOCKS.getKey(flower.get()), () -> this);
	}

	public RediscoveredFlowerPotBlock(Supplier<? extends Block> flower, BlockBehaviour.Properties properties)
	{
		// The empty pot is resolved lazily through the registry delegate for Blocks.f_50276_, the
		// same block that receives addPlant above.
		this(() -> (FlowerPotBlock) ForgeRegistries.BLOCKS.getDelegateOrThrow(Blocks.f_50276_).get(), flower, properties);
	}

	public RediscoveredFlowerPotBlock(Supplier<? extends Block> flower)
	{
		this(flower, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_));
	}
}
