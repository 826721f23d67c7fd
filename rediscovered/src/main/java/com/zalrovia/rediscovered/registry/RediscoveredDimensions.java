/*
 * Holds the resource key of the skylands dimension in the mod's namespace; only the key is made
 * here, and skylandsKey returns that one instance.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.RediscoveredMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class RediscoveredDimensions
{
	private static final ResourceKey<Level> SKYLANDS = ResourceKey.create(Registries.DIMENSION, RediscoveredMod.locate("skylands"));

	public static ResourceKey<Level> skylandsKey()
	{
		return SKYLANDS;
	}
}
