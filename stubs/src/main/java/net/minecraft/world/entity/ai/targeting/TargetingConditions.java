// Stand-in for Minecraft's targeting conditions: a living target that is not the attacker nor its ally.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions
{
	public static final TargetingConditions DEFAULT = new TargetingConditions();

	public boolean test(ServerLevel level, LivingEntity attacker, LivingEntity target)
	{
		return target != attacker && target.isAlive() && !attacker.considersEntityAsAlly(target);
	}

	@FunctionalInterface
	public interface Selector
	{
		boolean test(LivingEntity target, ServerLevel level);
	}
}
