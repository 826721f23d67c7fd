// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth
{
	public static int floor(double value)
	{
		return (int) Math.floor(value);
	}

	public static int ceil(float value)
	{
		return (int) Math.ceil(value);
	}
}
