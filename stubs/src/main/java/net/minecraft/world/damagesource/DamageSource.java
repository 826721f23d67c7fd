// Stand-in for Minecraft's damage source: the kind of damage and the entity that caused it, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, Entity causingEntity)
{
	public DamageSource(Entity entity)
	{
		this("mob", entity);
	}

	public Entity getEntity()
	{
		return this.causingEntity;
	}
}
