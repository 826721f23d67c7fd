// Stand-in for Minecraft's damage source: the kind of damage and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, Entity causingEntity)
{
	public DamageSource(Entity causingEntity)
	{
		this("mob", causingEntity);
	}

	public Entity getEntity()
	{
		return this.causingEntity;
	}
}
