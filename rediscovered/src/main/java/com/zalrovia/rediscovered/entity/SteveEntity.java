/*
 * A hostile mob type with no behaviour beyond the vanilla monster; its constructor only passes
 * type and level up.
 */
package com.zalrovia.rediscovered.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SteveEntity extends Monster
{
	public SteveEntity(EntityType<? extends SteveEntity> type, Level level)
	{
		super(type, level);
	}
}
