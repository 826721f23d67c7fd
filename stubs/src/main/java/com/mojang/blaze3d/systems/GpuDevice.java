// Stand-in for Blaze3D's GPU device: hands out its one command encoder.
package com.mojang.blaze3d.systems;

public class GpuDevice
{
	private final CommandEncoder encoder = new CommandEncoder();

	public CommandEncoder createCommandEncoder()
	{
		return this.encoder;
	}
}
