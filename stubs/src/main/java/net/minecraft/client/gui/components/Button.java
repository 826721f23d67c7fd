// Stand-in for Minecraft's button: its label and what a press does (its place on the screen is not kept).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button
{
	private Component message;
	private final OnPress onPress;

	private Button(Component message, OnPress onPress)
	{
		this.message = message;
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress)
	{
		return new Builder(message, onPress);
	}

	public Component getMessage()
	{
		return this.message;
	}

	public void setMessage(Component message)
	{
		this.message = message;
	}

	/** A click on the button. */
	public void onPress()
	{
		this.onPress.onPress(this);
	}

	public interface OnPress
	{
		void onPress(Button button);
	}

	public record Builder(Component message, OnPress onPress)
	{
		public Builder bounds(int x, int y, int width, int height)
		{
			return this;
		}

		public Button build()
		{
			return new Button(this.message, this.onPress);
		}
	}
}
