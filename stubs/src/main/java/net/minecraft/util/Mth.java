// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth
{
	public static long clamp(long value, long min, long max)
	{
		return Math.min(Math.max(value, min), max);
	}

	public static float positiveModulo(float numerator, float denominator)
	{
		return (numerator % denominator + denominator) % denominator;
	}

	public static int floor(double value)
	{
		return (int) Math.floor(value);
	}

	public static int ceil(float value)
	{
		return (int) Math.ceil(value);
	}

	public static final float DEG_TO_RAD = (float) (Math.PI / 180.0D);

	public static float sin(float value)
	{
		return (float) Math.sin(value);
	}

	public static float cos(float value)
	{
		return (float) Math.cos(value);
	}
}
