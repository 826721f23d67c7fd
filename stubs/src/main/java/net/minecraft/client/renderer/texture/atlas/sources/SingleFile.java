// Stand-in for Minecraft's single-file sprite source.
package net.minecraft.client.renderer.texture.atlas.sources;

import com.mojang.serialization.MapCodec;
import net.minecraft.client.renderer.texture.atlas.SpriteSource;
import net.minecraft.resources.Identifier;

public record SingleFile(Identifier resourceId) implements SpriteSource
{
	/**
	 * Minecraft's also has an optional sprite id field.
	 */
	public static final MapCodec<SingleFile> MAP_CODEC = Identifier.CODEC.fieldOf("resource").xmap(SingleFile::new, SingleFile::resourceId);

	@Override
	public MapCodec<SingleFile> codec()
	{
		return MAP_CODEC;
	}
}
