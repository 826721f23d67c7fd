// Stand-in for Minecraft's damage source: the entity that caused the damage, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource
{
	private final Entity entity;

	public DamageSource(Entity entity)
	{
		this.entity = entity;
	}

	public Entity getEntity()
	{
		return this.entity;
	}
}
