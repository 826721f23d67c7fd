package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.data.providers.model.conditions.RubyEyeRangeProperty;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;

@EventBusSubscriber(modid = RediscoveredMod.MODID, value = Dist.CLIENT)
public class RediscoveredClient
{
	@SubscribeEvent
	public static void registerRangeProperties(RegisterRangeSelectItemModelPropertyEvent event)
	{
		event.register(RediscoveredMod.locate("ruby_eye"), RubyEyeRangeProperty.MAP_CODEC);
	}
}
