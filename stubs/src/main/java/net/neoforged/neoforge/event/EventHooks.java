// Stand-in for NeoForge's event hooks: no listener here cancels a conversion.
package net.neoforged.neoforge.event;

import java.util.function.IntConsumer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class EventHooks
{
	public static boolean canLivingConvert(LivingEntity entity, EntityType<? extends LivingEntity> outcome, IntConsumer timer)
	{
		return true;
	}
}
