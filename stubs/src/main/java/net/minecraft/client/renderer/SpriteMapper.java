// Stand-in for Minecraft's sprite mapper.
package net.minecraft.client.renderer;

public record SpriteMapper(String prefix)
{
}
