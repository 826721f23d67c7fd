// Stand-in for Minecraft's texture mapping: slot to sprite.
package net.minecraft.client.data.models.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.sprite.Material;

public class TextureMapping
{
	final Map<TextureSlot, Material> slots = new HashMap<>();

	public static TextureMapping layered(Material layer0, Material layer1)
	{
		return new TextureMapping().put(TextureSlot.LAYER0, layer0).put(TextureSlot.LAYER1, layer1);
	}

	public TextureMapping put(TextureSlot slot, Material material)
	{
		this.slots.put(slot, material);
		return this;
	}
}
