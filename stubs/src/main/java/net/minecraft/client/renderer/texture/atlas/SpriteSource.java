// Stand-in for Minecraft's atlas sprite source.
package net.minecraft.client.renderer.texture.atlas;

import com.mojang.serialization.MapCodec;

public interface SpriteSource
{
	MapCodec<? extends SpriteSource> codec();
}
