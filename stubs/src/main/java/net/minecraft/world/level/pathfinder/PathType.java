// Stand-in for Minecraft's path types, as far as the mod names them.
package net.minecraft.world.level.pathfinder;

public enum PathType
{
	WATER,
	TRAPDOOR
}
