/*
 * Defines the advancement criterion for activating the nether reactor. Game code calls trigger
 * with the player and whether the activation was at full power. The base class checks each
 * listening instance's optional player predicate, then test compares the power flag. Instances
 * read an optional "player" and "is_full_power" from JSON, and any and fullPower build the two
 * common criteria.
 */
package com.zalrovia.rediscovered.data.triggers;

import com.zalrovia.rediscovered.registry.RediscoveredTriggers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public class ActivateNetherReactorTrigger extends SimpleCriterionTrigger<ActivateNetherReactorTrigger.TriggerInstance>
{
	@Override
	public Codec<TriggerInstance> codec()
	{
		return TriggerInstance.CODEC;
	}

	public void trigger(ServerPlayer player, boolean isFullPower)
	{
		// Goes through every instance listening for this player and completes those whose
		// predicate and power check pass.
		this.trigger(player, instance -> instance.test(isFullPower));
	}

	public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<Boolean> isFullPower) implements SimpleCriterionTrigger.SimpleInstance
	{
		public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player), Codec.BOOL.optionalFieldOf("is_full_power").forGetter(TriggerInstance::isFullPower)).apply(instance, TriggerInstance::new));

		private boolean test(boolean fullPower)
		{
			// If is_full_power is missing, the instance matches either activation. A fullPower
			// instance fails when called with false.
			return this.isFullPower.isEmpty() || this.isFullPower.get() == fullPower;
		}

		public static Criterion<TriggerInstance> any()
		{
			// Needs the trigger to be registered before this is called, because get() reads the
			// registry entry.
			return RediscoveredTriggers.ACTIVATE_NETHER_REACTOR.get().createCriterion(new TriggerInstance(Optional.empty(), Optional.empty()));
		}

		public static Criterion<TriggerInstance> fullPower()
		{
			return RediscoveredTriggers.ACTIVATE_NETHER_REACTOR.get().createCriterion(new TriggerInstance(Optional.empty(), Optional.of(true)));
		}
	}

}
