// Stand-in for Minecraft's texture slot.
package net.minecraft.client.data.models.model;

/**
 * Keeps no parent slot, unlike Minecraft's, where a slot such as particle falls back to another.
 */
public record TextureSlot(String id)
{
	public static final TextureSlot TEXTURE = create("texture"), PARTICLE = create("particle"), TOP = create("top"), BOTTOM = create("bottom"), SIDE = create("side"), LAYER0 = create("layer0"), LAYER1 = create("layer1");

	public static TextureSlot create(String id)
	{
		return new TextureSlot(id);
	}
}
