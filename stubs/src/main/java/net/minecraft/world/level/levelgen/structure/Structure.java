// Stand-in for Minecraft's structure: an entry of the structure registry.
package net.minecraft.world.level.levelgen.structure;

public class Structure
{
}
