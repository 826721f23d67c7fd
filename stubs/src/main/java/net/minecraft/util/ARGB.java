// Stand-in for Minecraft's ARGB colour helpers.
package net.minecraft.util;

import org.joml.Vector4f;

public class ARGB
{
	public static int alpha(int color)
	{
		return color >>> 24;
	}

	public static Vector4f vector4fFromARGB32(int color)
	{
		return new Vector4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, alpha(color) / 255f);
	}
}
