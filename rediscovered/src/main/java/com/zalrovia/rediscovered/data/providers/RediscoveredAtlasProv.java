/*
 * Writes atlas definition JSON files that tell the client which textures to stitch into two
 * atlases. run builds one sprite-source list per atlas from the renderers' sprite mappers and
 * hands each list to storeAtlas, which encodes and saves it. Both writes run at the same time, and
 * the returned future completes once both have finished.
 */
package com.zalrovia.rediscovered.data.providers;

import com.zalrovia.rediscovered.client.render.entity.BoltBallRenderer;
import com.zalrovia.rediscovered.client.render.entity.DragonPylonRenderer;
import com.zalrovia.rediscovered.client.render.entity.RedDragonOffspringRenderer;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.data.AtlasProvider;
import net.minecraft.client.renderer.SpriteMapper;
import net.minecraft.client.renderer.texture.atlas.SpriteSource;
import net.minecraft.client.renderer.texture.atlas.SpriteSources;
import net.minecraft.client.renderer.texture.atlas.sources.DirectoryLister;
import net.minecraft.client.renderer.texture.atlas.sources.SingleFile;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.data.AtlasIds;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

public class RediscoveredAtlasProv extends AtlasProvider
{
	private final PackOutput.PathProvider pathProvider;

	public RediscoveredAtlasProv(PackOutput output)
	{
		super(output);
		// Atlas files are written to the resource pack's "atlases" folder, and each file is named
		// after its atlas id.
		this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "atlases");
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache)
	{
		// super.run is not called, so this provider produces only these two atlas files.
		return CompletableFuture.allOf(this.storeAtlas(cache, AtlasIds.BLOCKS, animatedEntityBlocks()), this.storeAtlas(cache, AtlasIds.ARMOR_TRIMS, dragonArmors()));
	}

	private CompletableFuture<?> storeAtlas(CachedOutput cache, Identifier atlasId, List<SpriteSource> contents)
	{
		// saveStable encodes the list with the atlas file codec and writes it through the cache.
		return DataProvider.saveStable(cache, SpriteSources.FILE_CODEC, contents, this.pathProvider.json(atlasId));
	}

	private static SpriteSource forMapper(SpriteMapper mapper)
	{
		// Adds every texture under the mapper's prefix folder. Sprite ids keep that folder as a
		// prefix, so a texture "a" in folder "p" is named "p/a".
		return new DirectoryLister(mapper.prefix(), mapper.prefix() + "/");
	}

	private static SpriteSource forMaterial(SpriteId sprite)
	{
		// Adds just the one texture that backs the given sprite.
		return new SingleFile(sprite.texture());
	}

	private static List<SpriteSource> animatedEntityBlocks()
	{
		return List.of(forMapper(BoltBallRenderer.WIND_MAPPER), forMapper(DragonPylonRenderer.SHIELD_MAPPER));
	}

	private static List<SpriteSource> dragonArmors()
	{
		return List.of(forMapper(RedDragonOffspringRenderer.ARMOR_MAPPER), forMapper(RedDragonOffspringRenderer.TRIMS_MAPPER));
	}

}
