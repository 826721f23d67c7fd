// Stand-in for Minecraft's dismount helper: floor heights and free space where a rider gets off.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DismountHelper
{
	public static boolean isBlockFloorValid(double floorHeight)
	{
		return !Double.isInfinite(floorHeight) && floorHeight < 1.0D;
	}

	public static boolean canDismountTo(Level level, LivingEntity passenger, AABB box)
	{
		return level.noCollision(box);
	}
}
