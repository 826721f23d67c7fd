// Stand-in for Minecraft's client level: a level on the client side with its lowest block height.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level
{
	private final int minY;

	public ClientLevel(ResourceKey<Level> dimension)
	{
		this(dimension, -64);
	}

	public ClientLevel(ResourceKey<Level> dimension, int minY)
	{
		super(dimension, true);
		this.minY = minY;
	}

	public int getMinY()
	{
		return this.minY;
	}
}
