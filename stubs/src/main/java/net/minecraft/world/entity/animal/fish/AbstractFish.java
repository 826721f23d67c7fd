// Stand-in for Minecraft's fish.
package net.minecraft.world.entity.animal.fish;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends PathfinderMob
{
	protected AbstractFish(EntityType<? extends AbstractFish> type, Level level)
	{
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return createMobAttributes().add(Attributes.MAX_HEALTH, 3.0D);
	}
}
