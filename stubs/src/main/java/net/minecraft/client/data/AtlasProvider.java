// Stand-in for Minecraft's atlas definition provider.
package net.minecraft.client.data;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class AtlasProvider implements DataProvider
{
	/**
	 * Ignores the output, where Minecraft's atlas provider writes its files through it.
	 */
	public AtlasProvider(PackOutput output)
	{
	}

	@Override
	public String getName()
	{
		return "Atlas Definitions";
	}
}
