/*
 * Builds a list of arrow stacks with random counts and stores it as the given stack's container
 * contents. Data files reach the record through the codec and data generation through
 * fillRandomly.
 */
package com.zalrovia.rediscovered.data.loot_functions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Fills a quiver with the given number of arrow stacks, each holding min to max arrows.
 */
public record FillQuiverWithRandomArrowsFunction(int stacks, int min, int max) implements LootItemFunction
{
	/**
	 * All three fields are required ints, e.g. {"stacks": 3, "min": 1, "max": 16}.
	 */
	public static final MapCodec<FillQuiverWithRandomArrowsFunction> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(Codec.INT.fieldOf("stacks").forGetter(FillQuiverWithRandomArrowsFunction::stacks), Codec.INT.fieldOf("min").forGetter(FillQuiverWithRandomArrowsFunction::min), Codec.INT.fieldOf("max").forGetter(FillQuiverWithRandomArrowsFunction::max)).apply(instance, FillQuiverWithRandomArrowsFunction::new));

	public static LootItemFunction.Builder fillRandomly(int stacks, int min, int max)
	{
		return () -> new FillQuiverWithRandomArrowsFunction(stacks, min, max);
	}

	@Override
	public ItemStack apply(ItemStack stack, LootContext context)
	{
		List<ItemStack> arrows = new ArrayList<>();
		// Each stack draws its own count, so with stacks 2, min 4 and max 6 one roll might give 5
		// and 4 arrows; a stacks of 0 leaves the contents empty.
		for (int i = 0; i < this.stacks; i++)
			arrows.add(new ItemStack(Items.ARROW, context.getRandom().nextIntBetweenInclusive(this.min, this.max)));
		// Replaces any contents the stack already had, and returns the same stack it was given.
		stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(arrows));
		return stack;
	}
}
