// Stand-in for Minecraft's key mapping: a named key, held down or not.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping
{
	/** The mappings the options know, by name: registering one puts it here. */
	public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	private final String name;
	private boolean isDown;

	public KeyMapping(String name, int defaultKey, String category)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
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
