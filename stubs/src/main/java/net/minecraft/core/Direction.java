// Stand-in for Minecraft's directions and axes, as far as the mod names them.
package net.minecraft.core;

public enum Direction
{
	UP;

	public enum Axis
	{
		X,
		Y,
		Z
	}
}
