package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.data.providers.model.conditions.RubyEyeRangeProperty;
import com.zalrovia.rediscovered.client.gui.DragonInventoryScreen;
import com.zalrovia.rediscovered.client.gui.GuardPigmanInventoryScreen;
import com.zalrovia.rediscovered.registry.RediscoveredMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = RediscoveredMod.MODID, value = Dist.CLIENT)
public class RediscoveredClient
{
	@SubscribeEvent
	public static void registerRangeProperties(RegisterRangeSelectItemModelPropertyEvent event)
	{
		event.register(RediscoveredMod.locate("ruby_eye"), RubyEyeRangeProperty.MAP_CODEC);
	}

	@SubscribeEvent
	public static void registerScreens(RegisterMenuScreensEvent event)
	{
		event.register(RediscoveredMenus.GUARD_PIGMAN, GuardPigmanInventoryScreen::new);
		event.register(RediscoveredMenus.DRAGON_INVENTORY, DragonInventoryScreen::new);
	}
}
