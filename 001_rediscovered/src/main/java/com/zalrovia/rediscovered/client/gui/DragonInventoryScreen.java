package com.zalrovia.rediscovered.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Drawn on the horse's inventory screen, whose saddle and armour slots sit where the menu puts the
 * dragon's.
 */
public class DragonInventoryScreen extends AbstractContainerScreen<DragonInventoryMenu>
{
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/horse.png");

	public DragonInventoryScreen(DragonInventoryMenu menu, Inventory inventory, Component title)
	{
		super(menu, inventory, title);
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY)
	{
		graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
	}
}
