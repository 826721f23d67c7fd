// Stand-in for Minecraft's directory sprite source.
package net.minecraft.client.renderer.texture.atlas.sources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.client.renderer.texture.atlas.SpriteSource;

public record DirectoryLister(String sourcePath, String idPrefix) implements SpriteSource
{
	public static final MapCodec<DirectoryLister> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(Codec.STRING.fieldOf("source").forGetter(DirectoryLister::sourcePath), Codec.STRING.fieldOf("prefix").forGetter(DirectoryLister::idPrefix)).apply(i, DirectoryLister::new));

	@Override
	public MapCodec<DirectoryLister> codec()
	{
		return MAP_CODEC;
	}
}
