// Stand-in for Minecraft's POI manager: a level's points of interest by position (no tickets are taken).
package net.minecraft.world.entity.ai.village.poi;

import com.mojang.datafixers.util.Pair;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class PoiManager
{
	private final Map<BlockPos, Holder<PoiType>> records = new LinkedHashMap<>();

	public void add(BlockPos pos, Holder<PoiType> type)
	{
		this.records.put(pos, type);
	}

	public void remove(BlockPos pos)
	{
		this.records.remove(pos);
	}

	public Optional<Pair<Holder<PoiType>, BlockPos>> findClosestWithType(Predicate<Holder<PoiType>> type, BlockPos pos, int distance, Occupancy occupancy)
	{
		return this.records.entrySet().stream().filter(e -> type.test(e.getValue()) && e.getKey().distSqr(pos) <= (double) distance * distance).min(Comparator.comparingDouble(e -> e.getKey().distSqr(pos))).map(e -> Pair.of(e.getValue(), e.getKey()));
	}

	/**
	 * Only ANY exists here; Minecraft also has HAS_SPACE and IS_OCCUPIED, and this search never
	 * checks occupancy.
	 */
	public enum Occupancy
	{
		ANY
	}

	public boolean exists(BlockPos pos, Predicate<Holder<PoiType>> type)
	{
		return this.records.containsKey(pos) && type.test(this.records.get(pos));
	}
}
