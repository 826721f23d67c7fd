// Stand-in for Minecraft's damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources
{
	public DamageSource mace(Entity attacker)
	{
		return new DamageSource("mace", attacker);
	}
}
