// Stand-in for Minecraft's GUI drawing: it records what is drawn, one line per call, so a screen can be read back.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics
{
	public final List<String> drawn = new ArrayList<>();

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight)
	{
		this.drawn.add("blit " + texture + " " + x + "," + y + " " + width + "x" + height);
	}

	public void renderItem(ItemStack stack, int x, int y)
	{
		this.drawn.add("item " + stack + " " + x + "," + y);
	}
}
