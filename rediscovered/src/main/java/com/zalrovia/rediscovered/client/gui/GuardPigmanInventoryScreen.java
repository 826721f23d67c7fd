/*
 * Draws only the background, the vanilla inventory texture under the menu's slots, and adds no
 * widgets of its own.
 */
package com.zalrovia.rediscovered.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

// Drawn on the player's inventory screen, whose armor and off-hand slots match the menu's.
public class GuardPigmanInventoryScreen extends AbstractContainerScreen<GuardPigmanInventoryMenu>
{
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/inventory.png");

	public GuardPigmanInventoryScreen(GuardPigmanInventoryMenu menu, Inventory inventory, Component title)
	{
		super(menu, inventory, title);
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY)
	{
		// Copies the texture's top-left region, sized imageWidth by imageHeight as the base class
		// leaves them, from a 256 by 256 sheet to the screen's corner.
		graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
	}
}
