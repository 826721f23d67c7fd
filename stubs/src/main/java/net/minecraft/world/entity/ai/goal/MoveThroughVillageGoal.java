// Stand-in for Minecraft's village wandering: the mob walks to the nearest point of interest within 64 blocks.
package net.minecraft.world.entity.ai.goal;

import com.mojang.datafixers.util.Pair;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.village.poi.PoiManager;

public class MoveThroughVillageGoal extends Goal
{
	private final PathfinderMob mob;
	private final double speedModifier;
	private BlockPos poi;

	public MoveThroughVillageGoal(PathfinderMob mob, double speedModifier, boolean onlyAtNight, int distanceToPoi, BooleanSupplier canDealWithDoors)
	{
		this.mob = mob;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean canUse()
	{
		this.poi = this.mob.level() instanceof ServerLevel level ? level.getPoiManager().findClosestWithType(type -> true, this.mob.blockPosition(), 64, PoiManager.Occupancy.ANY).map(Pair::getSecond).orElse(null) : null;
		return this.poi != null && !this.poi.closerToCenterThan(this.mob.position(), 2);
	}

	@Override
	public boolean canContinueToUse()
	{
		return !this.mob.getNavigation().isDone();
	}

	@Override
	public void start()
	{
		this.mob.getNavigation().moveTo(this.poi.getX(), this.poi.getY(), this.poi.getZ(), this.speedModifier);
	}
}
