// Stand-in for Minecraft's mover types: what moves an entity.
package net.minecraft.world.entity;

public enum MoverType
{
	SELF
}
