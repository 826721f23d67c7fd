// Stand-in for Minecraft's village wandering: walks to the nearest point of interest within 64 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.village.poi.PoiManager;

public class MoveThroughVillageGoal extends Goal
{
	private final PathfinderMob mob;
	private final double speed;
	private BlockPos poi;

	/**
	 * onlyAtNight, distanceToPoi and canDealWithDoors are ignored, though Minecraft's goal uses
	 * them.
	 */
	public MoveThroughVillageGoal(PathfinderMob mob, double speed, boolean onlyAtNight, int distanceToPoi, BooleanSupplier canDealWithDoors)
	{
		this.mob = mob;
		this.speed = speed;
	}

	@Override
	public boolean canUse()
	{
		this.poi = ((ServerLevel) this.mob.level()).getPoiManager().findClosestWithType(type -> true, this.mob.blockPosition(), 64, PoiManager.Occupancy.ANY).map(p -> p.getSecond()).orElse(null);
		return this.poi != null;
	}

	@Override
	public void start()
	{
		this.mob.getNavigation().moveTo(this.poi.getX(), this.poi.getY(), this.poi.getZ(), this.speed);
	}

	@Override
	public boolean canContinueToUse()
	{
		return !this.mob.getNavigation().isDone();
	}
}
