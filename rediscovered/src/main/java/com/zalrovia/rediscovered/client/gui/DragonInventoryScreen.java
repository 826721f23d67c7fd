package com.zalrovia.rediscovered.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Drawn on the horse's inventory screen, whose saddle and armour slots sit where the menu puts the
 * dragon's. Beside the dragon, a button cycles its movement type.
 */
public class DragonInventoryScreen extends AbstractContainerScreen<DragonInventoryMenu>
{
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/horse.png");
	private Button movementButton;

	public DragonInventoryScreen(DragonInventoryMenu menu, Inventory inventory, Component title)
	{
		super(menu, inventory, title);
	}

	@Override
	protected void init()
	{
		super.init();
		this.movementButton = this.addRenderableWidget(Button.builder(this.movementLabel(), button -> this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, 0)).bounds(this.leftPos + 79, this.topPos + 17, 90, 20).build());
	}

	/**
	 * The server cycles the type; the label follows what the client's dragon reports.
	 */
	private Component movementLabel()
	{
		return Component.translatable(this.menu.dragon.getMovementType().getDescriptionId());
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY)
	{
		graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
		this.movementButton.setMessage(this.movementLabel());
	}
}
