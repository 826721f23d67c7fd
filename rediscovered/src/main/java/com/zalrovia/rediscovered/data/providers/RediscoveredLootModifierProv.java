/*
 * Registers a global loot modifier, saved as "giant_drops" under the mod's namespace. Whenever the
 * giant's default loot table is rolled, it also rolls the mod's GIANT table and adds those drops.
 */
package com.zalrovia.rediscovered.data.providers;

import com.zalrovia.rediscovered.registry.RediscoveredLootTables;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.AddTableLootModifier;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class RediscoveredLootModifierProv extends GlobalLootModifierProvider
{
	public RediscoveredLootModifierProv(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup)
	{
		super(output, lookup, "rediscovered");
	}

	@Override
	protected void start()
	{
		// Matches by loot table id, so only the giant's own default table triggers the extra
		// drops.
		LootItemCondition isGiantLootTable = LootTableIdCondition.builder(EntityType.GIANT.getDefaultLootTable().get().identifier()).build();
		this.add("giant_drops", new AddTableLootModifier(new LootItemCondition[]
		{ isGiantLootTable }, 0, RediscoveredLootTables.GIANT));
	}
}
