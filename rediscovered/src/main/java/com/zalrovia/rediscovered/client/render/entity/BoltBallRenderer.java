/*
 * Holds one shared SpriteMapper, built on the entity/bolt_ball/wind path.
 */
package com.zalrovia.rediscovered.client.render.entity;

import net.minecraft.client.renderer.SpriteMapper;

public class BoltBallRenderer
{
	public static final SpriteMapper WIND_MAPPER = new SpriteMapper("entity/bolt_ball/wind");
}
