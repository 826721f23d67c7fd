/*
 * Supplies a tree grower whose feature key is always the configured cherry tree.
 */
package com.zalrovia.rediscovered.block;

import com.zalrovia.rediscovered.registry.RediscoveredFeatures;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class CherryTree extends AbstractTreeGrower
{
	@Override
	protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource rand, boolean beehive)
	{
		// Both arguments are ignored, so neither randomness nor the beehive flag changes which
		// feature is used.
		return RediscoveredFeatures.Configured.CHERRY_TREE.getKey();
	}
}
