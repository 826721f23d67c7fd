// Stand-in for Minecraft's six directions, in the host's order.
package net.minecraft.core;

public enum Direction
{
	DOWN,
	UP,
	NORTH,
	SOUTH,
	WEST,
	EAST;

	public int get3DDataValue()
	{
		return this.ordinal();
	}

	public enum Axis
	{
		X,
		Y,
		Z
	}
}
