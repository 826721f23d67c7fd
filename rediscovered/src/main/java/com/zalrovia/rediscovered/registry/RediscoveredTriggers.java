/*
 * Declares three advancement trigger types through a structure_gel handler: one with its own class
 * and two plain PlayerTriggers.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.data.triggers.ActivateNetherReactorTrigger;
import com.zalrovia.structure_gel.api.registry.RegistrarHolder;
import com.zalrovia.structure_gel.api.registry.registrar.Registrar;
import com.zalrovia.structure_gel.api.registry.registrar.RegistrarHandler;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.criterion.PlayerTrigger;
import net.minecraft.core.registries.Registries;

@RegistrarHolder
public interface RediscoveredTriggers
{
	/**
	 * The test finds the reactor trigger through RediscoveredMod.locate, so this namespace has to
	 * match the one locate uses.
	 */
	static final RegistrarHandler<CriterionTrigger<?>> HANDLER = RegistrarHandler.getOrCreate(Registries.TRIGGER_TYPE, "rediscovered");

	static final Registrar.Pointer<ActivateNetherReactorTrigger> ACTIVATE_NETHER_REACTOR = HANDLER.createPointer("activate_nether_reactor", ActivateNetherReactorTrigger::new);

	/** Fires when a glowing obsidian portal is found with the ruby eye. */
	static final Registrar.Pointer<PlayerTrigger> LOCATE_PORTAL = HANDLER.createPointer("locate_portal", PlayerTrigger::new);

	/**
	 * A PlayerTrigger, whose criteria match on the player alone.
	 */
	static final Registrar.Pointer<PlayerTrigger> DRAGON_CATCH = HANDLER.createPointer("dragon_catch", PlayerTrigger::new);
}
