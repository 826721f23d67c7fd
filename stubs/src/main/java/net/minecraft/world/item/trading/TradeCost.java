// Stand-in for Minecraft's trade cost: an item and how many of it a trade wants.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record TradeCost(Item item, int count)
{
	public ItemStack create()
	{
		return new ItemStack(this.item, this.count);
	}
}
