// Stand-in for Minecraft's enchant-with-levels loot function: enchants the stack as an enchanting table would at the given level.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record EnchantWithLevelsFunction(NumberProvider levels) implements LootItemFunction
{
	/**
	 * Of the enchantments that support the stack, each at its highest level whose cost range holds
	 * the given level, one is picked by weight (the table's bonus picks are left out).
	 */
	@Override
	public ItemStack apply(ItemStack stack, LootContext context)
	{
		int level = this.levels.getInt(context);
		List<Map.Entry<Holder<Enchantment>, Integer>> options = new ArrayList<>();
		int totalWeight = 0;
		for (Holder<Enchantment> holder : context.getResolver().<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).listElements().toList())
		{
			Enchantment.EnchantmentDefinition definition = holder.value().definition();
			for (int l = definition.maxLevel(); l > 0 && holder.value().isSupportedItem(stack); l--)
				if (level >= definition.minCost().calculate(l) && level <= definition.maxCost().calculate(l))
				{
					options.add(Map.entry(holder, l));
					totalWeight += definition.weight();
					break;
				}
		}
		int pick = totalWeight > 0 ? context.getRandom().nextInt(totalWeight) : 0;
		for (Map.Entry<Holder<Enchantment>, Integer> option : options)
			if ((pick -= option.getKey().value().definition().weight()) < 0)
			{
				stack.set(DataComponents.ENCHANTMENTS, stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).with(option.getKey(), option.getValue()));
				break;
			}
		return stack;
	}

	public static class Builder implements LootItemFunction.Builder
	{
		private final NumberProvider levels;

		public Builder(NumberProvider levels)
		{
			this.levels = levels;
		}

		@Override
		public LootItemFunction build()
		{
			return new EnchantWithLevelsFunction(this.levels);
		}
	}
}
