// Stand-in for Minecraft's 2D vector.
package net.minecraft.world.phys;

public class Vec2
{
	public final float x;
	public final float y;

	public Vec2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public Vec2 normalized()
	{
		float length = (float) Math.sqrt(this.x * this.x + this.y * this.y);
		return length < 1.0E-4F ? new Vec2(0.0F, 0.0F) : new Vec2(this.x / length, this.y / length);
	}

	public float distanceToSqr(Vec2 other)
	{
		float dx = other.x - this.x, dy = other.y - this.y;
		return dx * dx + dy * dy;
	}
}
