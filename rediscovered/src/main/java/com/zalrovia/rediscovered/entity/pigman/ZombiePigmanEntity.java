/*
 * A zombified piglin under its own entity type; its constructor only passes type and level,
 * keeping the vanilla behaviour.
 */
package com.zalrovia.rediscovered.entity.pigman;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.level.Level;

/**
 * What a pigman becomes when it zombifies.
 */
public class ZombiePigmanEntity extends ZombifiedPiglin
{
	public ZombiePigmanEntity(EntityType<? extends ZombiePigmanEntity> type, Level level)
	{
		super(type, level);
	}
}
