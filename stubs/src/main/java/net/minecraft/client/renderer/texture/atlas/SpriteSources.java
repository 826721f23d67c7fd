// Stand-in for Minecraft's sprite source codecs.
package net.minecraft.client.renderer.texture.atlas;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.client.renderer.texture.atlas.sources.DirectoryLister;
import net.minecraft.client.renderer.texture.atlas.sources.SingleFile;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public class SpriteSources
{
	/**
	 * Only the single and directory sources decode here; Minecraft also has others, such as
	 * unstitch.
	 */
	public static final Codec<SpriteSource> CODEC = new ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends SpriteSource>>().put(Identifier.withDefaultNamespace("single"), SingleFile.MAP_CODEC).put(Identifier.withDefaultNamespace("directory"), DirectoryLister.MAP_CODEC).codec(Identifier.CODEC).dispatch(SpriteSource::codec, codec -> codec);
	public static final Codec<List<SpriteSource>> FILE_CODEC = CODEC.listOf().fieldOf("sources").codec();
}
