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

	/**
	 * Exact, where the game reads sin and cos from a 65536-entry table.
	 */
	public static float sin(float value)
	{
		return (float) Math.sin(value);
	}

	public static float cos(float value)
	{
		return (float) Math.cos(value);
	}

	public static final float PI = (float) Math.PI;
	public static final float RAD_TO_DEG = 180.0F / PI;

	/**
	 * Exact, where the game's atan2 approximates through lookup tables.
	 */
	public static double atan2(double y, double x)
	{
		return Math.atan2(y, x);
	}

	public static float abs(float value)
	{
		return Math.abs(value);
	}

	public static float clamp(float value, float min, float max)
	{
		return Math.min(Math.max(value, min), max);
	}

	public static double clamp(double value, double min, double max)
	{
		return Math.min(Math.max(value, min), max);
	}

	public static float lerp(float delta, float start, float end)
	{
		return start + delta * (end - start);
	}

	public static double lerp(double delta, double start, double end)
	{
		return start + delta * (end - start);
	}

	/** An angle in degrees brought into [-180, 180). */
	public static float wrapDegrees(float degrees)
	{
		float wrapped = degrees % 360.0F;
		return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
	}

	/** Eases from one angle to another the short way round. */
	public static float rotLerp(float delta, float start, float end)
	{
		return start + delta * wrapDegrees(end - start);
	}
}
