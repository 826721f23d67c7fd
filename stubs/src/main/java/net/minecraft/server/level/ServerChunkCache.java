// Stand-in for Minecraft's server chunk cache: holds the level's chunk generator.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache
{
	private final ChunkGenerator generator = new ChunkGenerator();

	public ChunkGenerator getGenerator()
	{
		return this.generator;
	}
}
