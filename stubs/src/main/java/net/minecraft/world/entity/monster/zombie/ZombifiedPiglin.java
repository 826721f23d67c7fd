// Stand-in for Minecraft's zombified piglin.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ZombifiedPiglin extends Monster
{
	public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level)
	{
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		// Unlike Minecraft, this starts from monster attributes, not zombie ones.
		return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.23D).add(Attributes.ATTACK_DAMAGE, 5.0D);
	}
}
