/*
 * Covers the 16 by 16 columns starting at the given position. In each column whose MOTION_BLOCKING
 * heightmap top lies strictly between 70 and 96, it places the default state of
 * Blocks.field_150433_aE at that top. It also sets SnowyDirtBlock.field_196382_a to true on the
 * block beneath, when that block has the property, and always reports success.
 */
package com.zalrovia.rediscovered.world.biome.feature;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SnowyDirtBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class IceAndSnowSkyFeature extends Feature<NoFeatureConfig>
{

	public IceAndSnowSkyFeature(Codec<NoFeatureConfig> codec)
	{
		super(codec);
	}

	@Override
	public boolean func_241855_a(ISeedReader worldIn, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config)
	{
		BlockPos.Mutable mutablePos = new BlockPos.Mutable();
		BlockPos.Mutable belowPos = new BlockPos.Mutable();

		for (int i = 0; i < 16; ++i)
		{
			for (int j = 0; j < 16; ++j)
			{
				int x = pos.func_177958_n() + i;
				int z = pos.func_177952_p() + j;
				int height = worldIn.func_201676_a(Heightmap.Type.MOTION_BLOCKING, x, z);
				mutablePos.func_181079_c(x, height, z);
				// The block one below the top. It is computed for every column but read only
				// inside the height band.
				belowPos.func_189533_g(mutablePos).func_189534_c(Direction.DOWN, 1);

				// Both bounds are exclusive: a top at 70 or 96 is skipped, while tops from 71
				// through 95 are changed.
				if (height > 70 && height < 96)
				{
					worldIn.func_180501_a(mutablePos, Blocks.field_150433_aE.func_176223_P(), 2);
					BlockState blockstate = worldIn.func_180495_p(belowPos);
					// Blocks without this property are left unchanged, because setting a property
					// a state lacks would throw.
					if (blockstate.func_235901_b_(SnowyDirtBlock.field_196382_a))
					{
						worldIn.func_180501_a(belowPos, blockstate.func_206870_a(SnowyDirtBlock.field_196382_a, Boolean.valueOf(true)), 2);
					}
				}
			}
		}

		return true;
	}
}
