/*
 * A fish mob type with no behaviour beyond the vanilla abstract fish; its constructor only passes
 * type and level up.
 */
package com.zalrovia.rediscovered.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.fish.AbstractFish;
import net.minecraft.world.level.Level;

public class FishEntity extends AbstractFish
{
	public FishEntity(EntityType<? extends FishEntity> type, Level level)
	{
		super(type, level);
	}
}
