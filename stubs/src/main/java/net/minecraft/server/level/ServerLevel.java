// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level
{
	public ServerLevel(ResourceKey<Level> dimension)
	{
		super(dimension, false);
	}

	/** The stand-in has no clients to send particles to. */
	public void sendParticles(SimpleParticleType type, boolean force, boolean alwaysShow, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed)
	{
	}
}
