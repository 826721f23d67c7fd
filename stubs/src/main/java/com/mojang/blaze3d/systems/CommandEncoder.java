// Stand-in for Blaze3D's command encoder: maps buffers for writing and keeps the render passes it opened, in order.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.textures.GpuTextureView;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.function.Supplier;

public class CommandEncoder
{
	public final List<RenderPass> renderPasses = new ArrayList<>();

	public GpuBuffer.MappedView mapBuffer(GpuBuffer buffer, boolean read, boolean write)
	{
		return new GpuBuffer.MappedView(buffer.data.duplicate().clear().order(buffer.data.order()));
	}

	public RenderPass createRenderPass(Supplier<String> label, GpuTextureView color, OptionalInt clearColor, GpuTextureView depth, OptionalDouble clearDepth)
	{
		RenderPass pass = new RenderPass(label.get());
		this.renderPasses.add(pass);
		return pass;
	}
}
