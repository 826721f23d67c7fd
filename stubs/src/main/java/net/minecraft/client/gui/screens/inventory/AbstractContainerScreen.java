// Stand-in for Minecraft's container screen: rendering draws its background (the stand-in draws no items).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu>
{
	protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title)
	{
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
	{
		this.renderBg(graphics, partialTick, mouseX, mouseY);
	}
}
