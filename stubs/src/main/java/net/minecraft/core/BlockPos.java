// Stand-in for Minecraft's block position.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class BlockPos
{
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	private final int x;
	private final int y;
	private final int z;

	public BlockPos(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static BlockPos containing(double x, double y, double z)
	{
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int getX()
	{
		return this.x;
	}

	public int getY()
	{
		return this.y;
	}

	public int getZ()
	{
		return this.z;
	}

	public BlockPos offset(int dx, int dy, int dz)
	{
		return new BlockPos(this.x + dx, this.y + dy, this.z + dz);
	}

	public BlockPos above()
	{
		return this.offset(0, 1, 0);
	}

	public BlockPos below()
	{
		return this.offset(0, -1, 0);
	}

	public Vec3 getCenter()
	{
		return new Vec3(this.x + 0.5D, this.y + 0.5D, this.z + 0.5D);
	}

	public double distSqr(BlockPos other)
	{
		double dx = this.x - other.x, dy = this.y - other.y, dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean closerThan(BlockPos other, double distance)
	{
		return this.distSqr(other) < distance * distance;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof BlockPos p && p.x == this.x && p.y == this.y && p.z == this.z;
	}

	@Override
	public int hashCode()
	{
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public String toString()
	{
		return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
	}

	/**
	 * A list shorter than three throws; Minecraft's codec returns an error result.
	 */
	public static final Codec<BlockPos> CODEC = Codec.INT.listOf().xmap(xyz -> new BlockPos(xyz.get(0), xyz.get(1), xyz.get(2)), pos -> List.of(pos.x, pos.y, pos.z));

	/**
	 * set and move change these, but only the getters read them; equals, hashCode, offset, distSqr
	 * and getCenter read the inherited zeros, unlike in Minecraft.
	 */
	public static class MutableBlockPos extends BlockPos
	{
		private int x;
		private int y;
		private int z;

		public MutableBlockPos()
		{
			super(0, 0, 0);
		}

		public MutableBlockPos set(double x, double y, double z)
		{
			this.x = (int) Math.floor(x);
			this.y = (int) Math.floor(y);
			this.z = (int) Math.floor(z);
			return this;
		}

		public MutableBlockPos move(Direction direction)
		{
			switch (direction)
			{
				case DOWN -> this.y--;
				case UP -> this.y++;
				case NORTH -> this.z--;
				case SOUTH -> this.z++;
				case WEST -> this.x--;
				case EAST -> this.x++;
			}
			return this;
		}

		@Override
		public int getX()
		{
			return this.x;
		}

		@Override
		public int getY()
		{
			return this.y;
		}

		@Override
		public int getZ()
		{
			return this.z;
		}
	}
}
