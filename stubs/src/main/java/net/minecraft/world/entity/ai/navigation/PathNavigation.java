// Stand-in for Minecraft's path navigation; the stand-in finds no paths, so stopping has none to drop.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation
{
	public void stop()
	{
	}
}
