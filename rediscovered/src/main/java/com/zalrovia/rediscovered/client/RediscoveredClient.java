/*
 * Each handler answers one client event. Three register the ruby_eye range property, the two cloud
 * pipelines and the cloud reload listener. One pairs the two menu types with their screens, and
 * renderClouds runs on every cloud render. Launch.start posts the registration events;
 * renderClouds draws through FluffyCloudRenderer, whose pipelines and reload listener are
 * registered here.
 */
package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.data.providers.model.conditions.RubyEyeRangeProperty;
import com.zalrovia.rediscovered.client.gui.DragonInventoryScreen;
import com.zalrovia.rediscovered.client.gui.GuardPigmanInventoryScreen;
import com.zalrovia.rediscovered.client.render.RediscoveredRenderPipelines;
import com.zalrovia.rediscovered.client.render.world.FluffyCloudRenderer;
import com.zalrovia.rediscovered.registry.RediscoveredMenus;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.neoforge.client.event.RenderCloudsEvent;

/**
 * Client-only registration, from the events the client posts.
 */
@EventBusSubscriber(modid = RediscoveredMod.MODID, value = Dist.CLIENT)
public class RediscoveredClient
{
	@SubscribeEvent
	public static void registerRangeProperties(RegisterRangeSelectItemModelPropertyEvent event)
	{
		// Item models select this property by the id rediscovered:ruby_eye and decode it with the
		// given codec.
		event.register(RediscoveredMod.locate("ruby_eye"), RubyEyeRangeProperty.MAP_CODEC);
	}

	@SubscribeEvent
	public static void registerPipelines(RegisterRenderPipelinesEvent event)
	{
		event.registerPipeline(RediscoveredRenderPipelines.FLUFFY_CLOUDS);
		event.registerPipeline(RediscoveredRenderPipelines.FLAT_FLUFFY_CLOUDS);
	}

	@SubscribeEvent
	public static void addReloadListeners(AddClientReloadListenersEvent event)
	{
		event.addListener(RediscoveredMod.locate("fluffy_clouds"), new FluffyCloudRenderer.ReloadListener());
	}

	@SubscribeEvent
	public static void renderClouds(RenderCloudsEvent event)
	{
		// Layer heights are in Skylands space. In the overworld they move up so that the parity
		// layer meets the vanilla clouds.
		float heightOffset = Minecraft.getInstance().level.dimension() == Level.OVERWORLD ? event.cloudHeight - FluffyCloudRenderer.VANILLA_CLOUD_HEIGHT_PARITY : 0;
		// The layers are drawn on every call, whether or not the vanilla clouds are replaced
		// afterwards.
		FluffyCloudRenderer.renderLayers(event.levelRenderState, event.cameraPosition, event.cloudStatus, event.cloudColor, event.cloudHeight,
			heightOffset, event.cloudRange, event.modelViewMatrix);
		// The override takes the place of the vanilla clouds.
		if (FluffyCloudRenderer.renderCloudOverride(event.levelRenderState, event.cameraPosition, event.cloudStatus, event.cloudColor,
			event.cloudHeight, event.cloudRange, event.modelViewMatrix))
			event.setCanceled(true);
		// Called last, after both drawing calls, on every frame, including those where the event
		// was canceled.
		FluffyCloudRenderer.endFrames();
	}

	@SubscribeEvent
	public static void registerScreens(RegisterMenuScreensEvent event)
	{
		// Each menu type is paired with its screen's constructor, which the client calls when the
		// server opens that menu.
		event.register(RediscoveredMenus.GUARD_PIGMAN, GuardPigmanInventoryScreen::new);
		event.register(RediscoveredMenus.DRAGON_INVENTORY, DragonInventoryScreen::new);
	}
}
