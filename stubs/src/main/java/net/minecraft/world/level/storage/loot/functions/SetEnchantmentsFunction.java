// Stand-in for Minecraft's set-enchantments loot function: sets each enchantment to its level (stored ones on an enchanted book).
package net.minecraft.world.level.storage.loot.functions;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetEnchantmentsFunction(Map<Holder<Enchantment>, NumberProvider> enchantments) implements LootItemFunction
{
	@Override
	public ItemStack apply(ItemStack stack, LootContext context)
	{
		// Each level simply replaces the current one; Minecraft's function can add to existing
		// levels, drops an enchantment set to zero and turns a plain book into an enchanted book
		// first.
		DataComponentType<ItemEnchantments> type = stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
		ItemEnchantments enchantments = stack.getOrDefault(type, ItemEnchantments.EMPTY);
		for (Map.Entry<Holder<Enchantment>, NumberProvider> entry : this.enchantments.entrySet())
			enchantments = enchantments.with(entry.getKey(), entry.getValue().getInt(context));
		stack.set(type, enchantments);
		return stack;
	}

	public static class Builder implements LootItemFunction.Builder
	{
		private final Map<Holder<Enchantment>, NumberProvider> enchantments = new LinkedHashMap<>();

		public Builder withEnchantment(Holder<Enchantment> enchantment, NumberProvider level)
		{
			this.enchantments.put(enchantment, level);
			return this;
		}

		@Override
		public LootItemFunction build()
		{
			return new SetEnchantmentsFunction(new LinkedHashMap<>(this.enchantments));
		}
	}
}
