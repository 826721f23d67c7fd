// Stand-in for Blaze3D's std140 writer: puts values into a buffer with std140 alignment.
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;
import org.joml.Vector4fc;

public class Std140Builder
{
	private final ByteBuffer buffer;

	private Std140Builder(ByteBuffer buffer)
	{
		this.buffer = buffer;
	}

	public static Std140Builder intoBuffer(ByteBuffer buffer)
	{
		return new Std140Builder(buffer);
	}

	public Std140Builder putVec4(Vector4fc v)
	{
		this.buffer.position(Std140SizeCalculator.align(this.buffer.position(), 16));
		this.buffer.putFloat(v.x()).putFloat(v.y()).putFloat(v.z()).putFloat(v.w());
		return this;
	}

	public Std140Builder putVec3(float x, float y, float z)
	{
		this.buffer.position(Std140SizeCalculator.align(this.buffer.position(), 16));
		this.buffer.putFloat(x).putFloat(y).putFloat(z);
		return this;
	}
}
