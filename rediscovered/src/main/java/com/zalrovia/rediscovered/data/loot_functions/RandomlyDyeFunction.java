/*
 * A loot function with no settings, so its codec reads and writes no fields. randomDye returns the
 * function itself rather than a builder.
 */
package com.zalrovia.rediscovered.data.loot_functions;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Gives a dyeable item a random colour; other items are left as they are.
 */
public record RandomlyDyeFunction() implements LootItemFunction
{
	public static final MapCodec<RandomlyDyeFunction> CODEC = MapCodec.unit(RandomlyDyeFunction::new);

	public static LootItemFunction randomDye()
	{
		return new RandomlyDyeFunction();
	}

	@Override
	public ItemStack apply(ItemStack stack, LootContext context)
	{
		if (stack.is(ItemTags.DYEABLE))
			stack.set(DataComponents.DYED_COLOR, new DyedItemColor(context.getRandom().nextInt(0x1000000)));
		return stack;
	}
}
