/*
 * Holds two shared SpriteMappers for the red dragon, one on its armor path and one on its trims
 * path.
 */
package com.zalrovia.rediscovered.client.render.entity;

import net.minecraft.client.renderer.SpriteMapper;

public class RedDragonOffspringRenderer
{
	public static final SpriteMapper ARMOR_MAPPER = new SpriteMapper("entity/red_dragon/armor");
	public static final SpriteMapper TRIMS_MAPPER = new SpriteMapper("trims/entity/red_dragon");
}
