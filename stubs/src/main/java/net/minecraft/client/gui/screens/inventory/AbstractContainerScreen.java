// Stand-in for Minecraft's container screen: its menu and buttons; rendering draws its background (the stand-in draws no items).
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu>
{
	protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
	protected final T menu;
	protected final Minecraft minecraft = Minecraft.getInstance();
	private final List<Button> children = new ArrayList<>();

	public AbstractContainerScreen(T menu, Inventory inventory, Component title)
	{
		this.menu = menu;
	}

	/** Opened in a window of this size: the image is centred and the buttons added anew. */
	public final void init(int width, int height)
	{
		this.leftPos = (width - this.imageWidth) / 2;
		this.topPos = (height - this.imageHeight) / 2;
		this.children.clear();
		this.init();
	}

	protected void init()
	{
	}

	protected Button addRenderableWidget(Button button)
	{
		this.children.add(button);
		return button;
	}

	public List<Button> children()
	{
		return this.children;
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
	{
		this.renderBg(graphics, partialTick, mouseX, mouseY);
	}
}
