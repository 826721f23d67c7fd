// Stand-in for Minecraft's texture manager: loads a texture from its PNG the first time it is asked for.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureManager
{
	private final Map<Identifier, AbstractTexture> textures = new HashMap<>();
	private final ResourceManager resourceManager;

	public TextureManager(ResourceManager resourceManager)
	{
		this.resourceManager = resourceManager;
	}

	/** A texture that cannot be read fails here, where the host would fall back to its missing texture. */
	public AbstractTexture getTexture(Identifier id)
	{
		return this.textures.computeIfAbsent(id, key ->
		{
			try (InputStream input = this.resourceManager.open(key))
			{
				return new AbstractTexture(key.toString(), NativeImage.read(input));
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		});
	}
}
