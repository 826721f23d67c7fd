// Stand-in for Minecraft's screen: a title.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen
{
	protected final Component title;

	protected Screen(Component title)
	{
		this.title = title;
	}
}
