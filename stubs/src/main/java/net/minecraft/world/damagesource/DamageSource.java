// Stand-in for Minecraft's damage source: the kind of damage and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, Entity causingEntity)
{
}
