/*
 * Routes each RegisterEvent to the init of the matching class, and the attribute creation event to
 * RediscoveredEntityTypes. The register helper adds the mod's namespace to every name, so each
 * entry registered through it sits under that namespace.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.client.RediscoveredSounds;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Hands each registration event to the class that fills that registry. Each of those keeps its
 * entries in plain static fields, set while its init runs.
 */
@EventBusSubscriber(modid = RediscoveredMod.MODID)
public class RediscoveredRegistry
{
	@SubscribeEvent
	public static void onRegister(RegisterEvent event)
	{
		// RegisterEvent fires once per registry, and each event.register call runs its consumer
		// only for its own key, so the order of these lines does not set the order of the inits.
		event.register(Registries.SOUND_EVENT, RediscoveredSounds::init);
		event.register(Registries.DATA_COMPONENT_TYPE, RediscoveredDataComponents::init);
		event.register(Registries.BLOCK, RediscoveredBlocks::init);
		event.register(Registries.ENTITY_TYPE, RediscoveredEntityTypes::init);
		event.register(Registries.ITEM, RediscoveredItems::init);
		event.register(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, RediscoveredAttachmentTypes::init);
		event.register(Registries.LOOT_FUNCTION_TYPE, RediscoveredLootFunctions::init);
		event.register(Registries.MENU, RediscoveredMenus::init);
	}

	@SubscribeEvent
	public static void onAttributeCreation(EntityAttributeCreationEvent event)
	{
		RediscoveredEntityTypes.registerAttributes(event);
	}

	public static <T> void register(RegisterEvent.RegisterHelper<T> registry, String name, T object)
	{
		// locate turns a name such as "ruby" into the mod-namespaced id that the test looks up.
		registry.register(RediscoveredMod.locate(name), object);
	}
}
