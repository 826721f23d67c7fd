// Stand-in for Minecraft's simple container: a fixed list of stacks.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container
{
	private final ItemStack[] items;

	public SimpleContainer(int size)
	{
		this.items = new ItemStack[size];
		Arrays.fill(this.items, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize()
	{
		return this.items.length;
	}

	@Override
	public ItemStack getItem(int slot)
	{
		return this.items[slot];
	}

	@Override
	public void setItem(int slot, ItemStack stack)
	{
		// No stack-size cap or change notification, unlike the game's.
		this.items[slot] = stack;
	}
}
