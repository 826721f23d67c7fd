// Stand-in for Blaze3D's std140 size counter: the bytes a block of values takes with std140 alignment.
package com.mojang.blaze3d.buffers;

public class Std140SizeCalculator
{
	private int size;

	static int align(int offset, int alignment)
	{
		return (offset + alignment - 1) / alignment * alignment;
	}

	public Std140SizeCalculator putVec4()
	{
		this.size = align(this.size, 16) + 16;
		return this;
	}

	public Std140SizeCalculator putVec3()
	{
		this.size = align(this.size, 16) + 12;
		return this;
	}

	public int get()
	{
		return this.size;
	}
}
