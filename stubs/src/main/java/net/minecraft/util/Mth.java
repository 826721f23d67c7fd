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
}
