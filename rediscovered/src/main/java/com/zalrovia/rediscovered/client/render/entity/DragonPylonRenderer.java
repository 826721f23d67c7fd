/*
 * Holds one shared SpriteMapper, built on the entity/dragon_pylon/shield path.
 */
package com.zalrovia.rediscovered.client.render.entity;

import net.minecraft.client.renderer.SpriteMapper;

public class DragonPylonRenderer
{
	public static final SpriteMapper SHIELD_MAPPER = new SpriteMapper("entity/dragon_pylon/shield");
}
