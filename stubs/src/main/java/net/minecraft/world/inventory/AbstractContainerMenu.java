// Stand-in for Minecraft's container menu: its type, id and slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu
{
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId)
	{
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType()
	{
		return this.menuType;
	}

	protected Slot addSlot(Slot slot)
	{
		this.slots.add(slot);
		return slot;
	}

	/** Adds the 27 main inventory slots and, 58 pixels below their top, the 9 hotbar slots. */
	protected void addStandardInventorySlots(Container container, int x, int y)
	{
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.addSlot(new Slot(container, col + row * 9 + 9, x + col * 18, y + row * 18));
		for (int col = 0; col < 9; col++)
			this.addSlot(new Slot(container, col, x + col * 18, y + 58));
	}

	/** A button of the menu's screen clicked on the client; true when the menu acted on it. */
	public boolean clickMenuButton(Player player, int id)
	{
		return false;
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);
}
