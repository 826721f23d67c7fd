// Stand-in for Blaze3D's render target: its colour and depth texture views.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.textures.GpuTextureView;

public class RenderTarget
{
	private final GpuTextureView color = new GpuTextureView("color");
	private final GpuTextureView depth = new GpuTextureView("depth");

	public GpuTextureView getColorTextureView()
	{
		return this.color;
	}

	public GpuTextureView getDepthTextureView()
	{
		return this.depth;
	}
}
