/*
 * A hostile mob type with no behaviour beyond the vanilla monster; its constructor only passes
 * type and level up.
 */
package com.zalrovia.rediscovered.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class BlackSteveEntity extends Monster
{
	public BlackSteveEntity(EntityType<? extends BlackSteveEntity> type, Level level)
	{
		super(type, level);
	}
}
