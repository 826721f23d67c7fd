// Stand-in for Minecraft's 3D vector.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;
import net.minecraft.core.BlockPos;

public class Vec3
{
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Vec3 directionFromRotation(float xRot, float yRot)
	{
		float cosY = (float) Math.cos(-yRot * (Math.PI / 180F) - Math.PI);
		float sinY = (float) Math.sin(-yRot * (Math.PI / 180F) - Math.PI);
		float cosX = (float) -Math.cos(-xRot * (Math.PI / 180F));
		float sinX = (float) Math.sin(-xRot * (Math.PI / 180F));
		return new Vec3(sinY * cosX, sinX, cosY * cosX);
	}

	public double x()
	{
		return this.x;
	}

	public double y()
	{
		return this.y;
	}

	public double z()
	{
		return this.z;
	}

	public Vec3 add(double dx, double dy, double dz)
	{
		return new Vec3(this.x + dx, this.y + dy, this.z + dz);
	}

	public Vec3 add(Vec3 v)
	{
		return this.add(v.x, v.y, v.z);
	}

	public Vec3 subtract(Vec3 v)
	{
		return this.add(-v.x, -v.y, -v.z);
	}

	public Vec3 scale(double f)
	{
		return new Vec3(this.x * f, this.y * f, this.z * f);
	}

	public Vec3 multiply(double fx, double fy, double fz)
	{
		return new Vec3(this.x * fx, this.y * fy, this.z * fz);
	}

	public double length()
	{
		return Math.sqrt(this.lengthSqr());
	}

	public double lengthSqr()
	{
		return this.x * this.x + this.y * this.y + this.z * this.z;
	}

	public double horizontalDistance()
	{
		return Math.sqrt(this.x * this.x + this.z * this.z);
	}

	public Vec3 normalize()
	{
		double l = this.length();
		return l < 1.0E-5D ? ZERO : new Vec3(this.x / l, this.y / l, this.z / l);
	}

	public double distanceTo(Vec3 v)
	{
		return Math.sqrt(this.distanceToSqr(v));
	}

	public double distanceToSqr(Vec3 v)
	{
		double dx = v.x - this.x, dy = v.y - this.y, dz = v.z - this.z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o)
	{
		// Coordinates are compared with ==, so 0.0 and -0.0 match and NaN never does, unlike
		// Minecraft's Vec3, which compares each coordinate with Double.compare.
		return o instanceof Vec3 v && v.x == this.x && v.y == this.y && v.z == this.z;
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(this.x) * 961 + Double.hashCode(this.y) * 31 + Double.hashCode(this.z);
	}

	@Override
	public String toString()
	{
		return "(" + this.x + ", " + this.y + ", " + this.z + ")";
	}

	public Vec3 with(Direction.Axis axis, double value)
	{
		return new Vec3(axis == Direction.Axis.X ? value : this.x, axis == Direction.Axis.Y ? value : this.y, axis == Direction.Axis.Z ? value : this.z);
	}

	/** Turned about the Y axis by the angle in radians. */
	public Vec3 yRot(float angle)
	{
		double cos = Math.cos(angle), sin = Math.sin(angle);
		return new Vec3(this.x * cos + this.z * sin, this.y, this.z * cos - this.x * sin);
	}

	public Vec3 reverse()
	{
		return this.scale(-1.0D);
	}

	public static Vec3 atCenterOf(BlockPos pos)
	{
		return pos.getCenter();
	}
}
