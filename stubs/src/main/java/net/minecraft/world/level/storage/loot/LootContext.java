// Stand-in for Minecraft's loot context: the random source and the registries loot functions read.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.HolderLookup;
import net.minecraft.util.RandomSource;

public class LootContext
{
	private final RandomSource random;
	private final HolderLookup.Provider resolver;

	public LootContext(RandomSource random, HolderLookup.Provider resolver)
	{
		this.random = random;
		this.resolver = resolver;
	}

	public RandomSource getRandom()
	{
		return this.random;
	}

	public HolderLookup.Provider getResolver()
	{
		return this.resolver;
	}
}
