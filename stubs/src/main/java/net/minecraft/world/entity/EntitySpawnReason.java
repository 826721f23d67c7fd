// Stand-in for Minecraft's entity spawn reasons.
package net.minecraft.world.entity;

public enum EntitySpawnReason
{
	NATURAL,
	SPAWN_ITEM_USE,
	CONVERSION,
	COMMAND,
	BREEDING,
	STRUCTURE,
	EVENT
}
