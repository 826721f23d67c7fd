/*
 * Registers three loot item function types during the loot function type event, each wrapping its
 * function's codec. The names become ids in the mod's namespace. Nothing keeps the types in
 * fields, so they are reached only through the registry.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.data.loot_functions.FillQuiverWithRandomArrowsFunction;
import com.zalrovia.rediscovered.data.loot_functions.RandomTaggedItemTransformFunction;
import com.zalrovia.rediscovered.data.loot_functions.RandomlyDyeFunction;

import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The types of the mod's loot functions, so that data can name them.
 */
public class RediscoveredLootFunctions
{
	public static void init(RegisterEvent.RegisterHelper<LootItemFunctionType<?>> helper)
	{
		RediscoveredRegistry.register(helper, "fill_quiver_with_random_arrows", new LootItemFunctionType<>(FillQuiverWithRandomArrowsFunction.CODEC));
		RediscoveredRegistry.register(helper, "randomly_dye", new LootItemFunctionType<>(RandomlyDyeFunction.CODEC));
		RediscoveredRegistry.register(helper, "random_tagged_item_transform", new LootItemFunctionType<>(RandomTaggedItemTransformFunction.CODEC));
	}
}
