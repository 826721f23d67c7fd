// Stand-in for Minecraft's dyed colour component: the RGB colour of a dyed item.
package net.minecraft.world.item.component;

public record DyedItemColor(int rgb)
{
}
