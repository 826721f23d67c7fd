// Stand-in for Minecraft's ring of three GPU buffers, so a frame writes one while the last frames' are still read.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBuffer;
import java.util.function.Supplier;

public class MappableRingBuffer implements AutoCloseable
{
	private final GpuBuffer[] buffers = new GpuBuffer[3];
	private int current;

	public MappableRingBuffer(Supplier<String> label, int usage, int size)
	{
		for (int i = 0; i < this.buffers.length; i++)
			this.buffers[i] = new GpuBuffer(size);
	}

	public GpuBuffer currentBuffer()
	{
		return this.buffers[this.current];
	}

	public void rotate()
	{
		this.current = (this.current + 1) % this.buffers.length;
	}

	@Override
	public void close()
	{
	}
}
