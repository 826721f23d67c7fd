// Stand-in for Minecraft's container contents component: the stacks an item holds.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record ItemContainerContents(List<ItemStack> items)
{
	public static ItemContainerContents fromItems(List<ItemStack> items)
	{
		return new ItemContainerContents(List.copyOf(items));
	}
}
