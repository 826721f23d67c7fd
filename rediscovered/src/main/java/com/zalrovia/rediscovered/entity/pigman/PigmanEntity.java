/*
 * A pathfinding mob that adds nothing of its own; its constructor only passes type and level
 * upward.
 */
package com.zalrovia.rediscovered.entity.pigman;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class PigmanEntity extends PathfinderMob
{
	public PigmanEntity(EntityType<? extends PigmanEntity> type, Level level)
	{
		super(type, level);
	}
}
