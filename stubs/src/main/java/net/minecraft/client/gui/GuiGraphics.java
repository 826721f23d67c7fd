// Stand-in for Minecraft's GUI drawing: records each texture drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class GuiGraphics
{
	public final List<Identifier> drawn = new ArrayList<>();

	/**
	 * Records only the texture id and draws nothing, unlike Minecraft.
	 */
	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight)
	{
		this.drawn.add(texture);
	}
}
