// Stand-in for Minecraft's menu slot: one slot of a container, placed at x, y on the screen.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot
{
	public final Container container;
	private final int slot;
	public final int x;
	public final int y;

	public Slot(Container container, int slot, int x, int y)
	{
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public boolean mayPlace(ItemStack stack)
	{
		return true;
	}

	public ItemStack getItem()
	{
		return this.container.getItem(this.slot);
	}

	public void set(ItemStack stack)
	{
		this.container.setItem(this.slot, stack);
	}
}
