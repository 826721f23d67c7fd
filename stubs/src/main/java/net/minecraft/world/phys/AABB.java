// Stand-in for Minecraft's axis-aligned box, given by its lowest and highest corners.
package net.minecraft.world.phys;

public class AABB
{
	public final double minX;
	public final double minY;
	public final double minZ;
	public final double maxX;
	public final double maxY;
	public final double maxZ;

	/**
	 * Each corner value is kept exactly as passed, unlike Minecraft's box, which sorts every axis
	 * so min never exceeds max.
	 */
	public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public AABB inflate(double x, double y, double z)
	{
		return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	public boolean intersects(AABB o)
	{
		return this.minX < o.maxX && this.maxX > o.minX && this.minY < o.maxY && this.maxY > o.minY && this.minZ < o.maxZ && this.maxZ > o.minZ;
	}

	public AABB move(double dx, double dy, double dz)
	{
		return new AABB(this.minX + dx, this.minY + dy, this.minZ + dz, this.maxX + dx, this.maxY + dy, this.maxZ + dz);
	}

	public AABB move(Vec3 v)
	{
		return this.move(v.x, v.y, v.z);
	}

	public AABB inflate(double d)
	{
		return this.inflate(d, d, d);
	}
}
