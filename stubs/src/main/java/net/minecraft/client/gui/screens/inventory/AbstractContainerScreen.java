// Stand-in for Minecraft's container screen: draws its background, then the item of each slot of its menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen
{
	protected final T menu;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title)
	{
		super(title);
		this.menu = menu;
	}

	public T getMenu()
	{
		return this.menu;
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
	{
		this.renderBg(graphics, partialTick, mouseX, mouseY);
		for (Slot slot : this.menu.slots)
			graphics.renderItem(slot.getItem(), this.leftPos + slot.x, this.topPos + slot.y);
	}
}
