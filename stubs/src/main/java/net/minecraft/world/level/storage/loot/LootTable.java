// Stand-in for Minecraft's loot table, named by key only.
package net.minecraft.world.level.storage.loot;

public class LootTable
{
}
