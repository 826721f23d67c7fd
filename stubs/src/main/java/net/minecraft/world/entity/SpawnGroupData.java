// Stand-in for Minecraft's spawn group data: what a group spawn shares.
package net.minecraft.world.entity;

public interface SpawnGroupData
{
}
