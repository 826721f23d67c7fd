/*
 * A pathfinding mob type that adds nothing of its own; its constructor only passes type and level
 * to the superclass.
 */
package com.zalrovia.rediscovered.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class RanaEntity extends PathfinderMob
{
	public RanaEntity(EntityType<? extends RanaEntity> type, Level level)
	{
		super(type, level);
	}
}
