/*
 * Lets an entity expose its animations and advance every one of them by a step with a single call.
 */
package com.zalrovia.rediscovered.entity.util.animation;

import java.util.List;

import net.minecraft.world.entity.Entity;

/**
 * Its tick calls rediscovered$tickAnims.
 */
public interface IAnimated
{
	List<AnimData> rediscovered$getAnimations();

	default void rediscovered$tickAnims(Entity entity)
	{
		for (AnimData anim : this.rediscovered$getAnimations())
			anim.tick(entity);
	}
}
