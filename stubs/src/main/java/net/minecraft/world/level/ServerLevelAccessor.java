// Stand-in for Minecraft's server level accessor.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public interface ServerLevelAccessor
{
	RandomSource getRandom();
}
