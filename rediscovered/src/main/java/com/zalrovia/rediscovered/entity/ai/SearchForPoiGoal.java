/*
 * A base AI goal that lets a pathfinding mob find and then act on a nearby point of interest on
 * the server. canUse polls the level's POI manager at a throttled rate and stores the hit in
 * found, start and tick hand that position to the subclass hooks, and the goal keeps running while
 * found is set, so a subclass ends it by calling finish. It claims the move and look flags,
 * holding off other goals that need them.
 */
package com.zalrovia.rediscovered.entity.ai;

import java.util.EnumSet;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.phys.Vec3;

// Every checkDelay ticks, looks for the nearest POI of the type within radius of searchPos; once
// found, onPoiFound runs once and tickFound each tick after, until finish().
public abstract class SearchForPoiGoal<T extends PathfinderMob> extends Goal
{
	protected final T mob;
	protected final Predicate<Holder<PoiType>> poi;
	private final Function<T, BlockPos> searchPos;
	private final int radius, checkDelay;
	private int nextCheck;
	private BlockPos found;

	public SearchForPoiGoal(T mob, Function<T, BlockPos> searchPos, ResourceKey<PoiType> poi, int radius, int checkDelay)
	{
		this.mob = mob;
		this.searchPos = searchPos;
		this.poi = type -> type.is(poi);
		this.radius = radius;
		this.checkDelay = checkDelay;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse()
	{
		// nextCheck starts at 0, so the first call searches at once; with checkDelay 20, the next
		// 19 calls return false and the 20th searches again.
		if (--this.nextCheck > 0)
			return false;
		this.nextCheck = this.checkDelay;
		// The cast assumes the goal only runs on the server; occupied and free POIs both count,
		// and the pair's second element is the position.
		this.found = ((ServerLevel) this.mob.level()).getPoiManager().findClosestWithType(this.poi, this.searchPos.apply(this.mob), this.radius, PoiManager.Occupancy.ANY).map(p -> p.getSecond()).orElse(null);
		return this.found != null;
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.found != null;
	}

	@Override
	public void start()
	{
		this.onPoiFound(this.found);
	}

	@Override
	public void tick()
	{
		this.tickFound(this.found);
	}

	public abstract void onPoiFound(BlockPos pos);

	public abstract void tickFound(BlockPos pos);

	/**
	 * Only valid while found is set; it measures to the block's centre.
	 */
	public double distanceTo()
	{
		return this.mob.position().distanceTo(Vec3.atCenterOf(this.found));
	}

	public void finish()
	{
		this.found = null;
	}
}
