package com.zalrovia.rediscovered.data.loot_functions;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Turns the stack into a random item of the first tag that is not in the second, keeping its count.
 * If every item of the first tag is excepted, the stack stays as it is.
 */
public record RandomTaggedItemTransformFunction(TagKey<Item> from, TagKey<Item> except) implements LootItemFunction
{
	public static final MapCodec<RandomTaggedItemTransformFunction> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(TagKey.codec(Registries.ITEM).fieldOf("from").forGetter(RandomTaggedItemTransformFunction::from), TagKey.codec(Registries.ITEM).fieldOf("except").forGetter(RandomTaggedItemTransformFunction::except)).apply(instance, RandomTaggedItemTransformFunction::new));

	public static LootItemFunction.Builder randomFrom(TagKey<Item> from, TagKey<Item> except)
	{
		return () -> new RandomTaggedItemTransformFunction(from, except);
	}

	@Override
	public ItemStack apply(ItemStack stack, LootContext context)
	{
		List<Holder<Item>> items = BuiltInRegistries.ITEM.getTagOrEmpty(this.from).stream().filter(item -> !item.is(this.except)).toList();
		return items.isEmpty() ? stack : new ItemStack(items.get(context.getRandom().nextInt(items.size())).value(), stack.getCount());
	}
}
