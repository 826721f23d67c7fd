// Stand-in for Minecraft's chunk generator: finds structures among the level's structure starts.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;
import java.util.Comparator;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator
{
	/** The nearest start of one of the structures whose chunk lies within the radius (in chunks) of the position's chunk. */
	@Nullable
	public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int radius, boolean skipKnownStructures)
	{
		return level.structureStarts.stream().filter(start -> structures.contains(start.getSecond()) && Math.abs((start.getFirst().getX() >> 4) - (pos.getX() >> 4)) <= radius && Math.abs((start.getFirst().getZ() >> 4) - (pos.getZ() >> 4)) <= radius).min(Comparator.comparingDouble(start -> start.getFirst().distSqr(pos))).orElse(null);
	}
}
