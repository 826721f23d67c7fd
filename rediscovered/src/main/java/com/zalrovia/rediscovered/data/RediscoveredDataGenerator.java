/*
 * Adds the atlas, legacy model and loot modifier providers when the client data event is posted;
 * Launch.generate posts it and then runs the generator, which writes their output.
 */
package com.zalrovia.rediscovered.data;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.data.providers.RediscoveredAtlasProv;
import com.zalrovia.rediscovered.data.providers.RediscoveredLootModifierProv;
import com.zalrovia.rediscovered.data.providers.model.RediscoveredLegacyModelProv;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

// A client data run writes the data pack too.
@EventBusSubscriber(modid = RediscoveredMod.MODID)
public class RediscoveredDataGenerator
{
	/**
	 * Only GatherDataEvent.Client reaches this method, so other data runs add none of these
	 * providers.
	 */
	@SubscribeEvent
	public static void onGatherData(GatherDataEvent.Client event)
	{
		event.createProvider(RediscoveredAtlasProv::new);
		event.createProvider(RediscoveredLegacyModelProv::new);
		event.createProvider(RediscoveredLootModifierProv::new);
	}
}
