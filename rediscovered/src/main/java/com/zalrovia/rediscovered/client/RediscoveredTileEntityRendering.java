/*
 * Binds the gear tile entity type to GearRenderer. The class is marked client-only, so only client
 * setup may reach it.
 */
package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.client.render.tile_entity.GearRenderer;
import com.zalrovia.rediscovered.registry.RediscoveredTileEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.ClientRegistry;

@OnlyIn(Dist.CLIENT)
public class RediscoveredTileEntityRendering
{
	public static void init()
	{
		ClientRegistry.bindTileEntityRenderer(RediscoveredTileEntities.gear, GearRenderer::new);
	}
}
