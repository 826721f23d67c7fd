// Stand-in for Minecraft's enchantment: its definition (the items it supports, its weight, levels and costs).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderSet;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Enchantment(Enchantment.EnchantmentDefinition definition)
{
	public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost)
	{
		return new EnchantmentDefinition(supportedItems, weight, maxLevel, minCost, maxCost);
	}

	public static Cost constantCost(int cost)
	{
		return new Cost(cost, 0);
	}

	public static Cost dynamicCost(int base, int perLevelAboveFirst)
	{
		return new Cost(base, perLevelAboveFirst);
	}

	public static Builder enchantment(EnchantmentDefinition definition)
	{
		return new Builder(definition);
	}

	public boolean isSupportedItem(ItemStack stack)
	{
		return !stack.isEmpty() && this.definition.supportedItems().contains(stack.getItem().builtInRegistryHolder());
	}

	public record EnchantmentDefinition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost)
	{
	}

	public record Cost(int base, int perLevelAboveFirst)
	{
		public int calculate(int level)
		{
			return this.base + this.perLevelAboveFirst * (level - 1);
		}
	}

	public record Builder(EnchantmentDefinition definition)
	{
		/**
		 * The id is ignored here; Minecraft's builder uses it to make the enchantment's translated
		 * description.
		 */
		public Enchantment build(Identifier id)
		{
			return new Enchantment(this.definition);
		}
	}
}
