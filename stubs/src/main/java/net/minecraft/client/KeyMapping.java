// Stand-in for Minecraft's key mapping: a key, held down or not.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping
{
	/** The mappings the options know. */
	public static final List<KeyMapping> ALL = new ArrayList<>();
	private boolean isDown;

	public KeyMapping(String name, int defaultKey, String category)
	{
	}

	public boolean isDown()
	{
		return this.isDown;
	}

	public void setDown(boolean down)
	{
		this.isDown = down;
	}
}
