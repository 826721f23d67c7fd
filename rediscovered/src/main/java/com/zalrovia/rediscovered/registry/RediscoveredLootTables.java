/*
 * Holds the key naming the entities/giant loot table in the mod's namespace; the table's contents
 * are not defined here.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.RediscoveredMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class RediscoveredLootTables
{
	public static final ResourceKey<LootTable> GIANT = ResourceKey.create(Registries.LOOT_TABLE, RediscoveredMod.locate("entities/giant"));
}
