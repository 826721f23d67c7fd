// Stand-in for Minecraft's entity dimensions: width and height.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height)
{
}
