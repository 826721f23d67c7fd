// Stand-in for Blaze3D's GPU buffer: a byte buffer in memory that keeps what is written to it.
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GpuBuffer
{
	public final ByteBuffer data;

	public GpuBuffer(int size)
	{
		this.data = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
	}

	public int size()
	{
		return this.data.capacity();
	}

	/** A mapping of the whole buffer: writes through data() land in the buffer. */
	public record MappedView(ByteBuffer data) implements AutoCloseable
	{
		@Override
		public void close()
		{
		}
	}
}
