// Stand-in for Minecraft's item owner: whatever holds or shows an item, with where it is and which way it faces.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public interface ItemOwner
{
	Level level();

	Vec3 position();

	float getVisualRotationYInDegrees();

	default LivingEntity asLivingEntity()
	{
		return null;
	}
}
