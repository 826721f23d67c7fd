// Stand-in for Blaze3D's render pass: records its pipeline, bindings and draw calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenderPass implements AutoCloseable
{
	public final String label;
	public RenderPipeline pipeline;
	/** Bound uniforms by name: a GpuBuffer or a GpuBufferSlice. */
	public final Map<String, Object> uniforms = new HashMap<>();
	public final Map<String, GpuTextureView> textures = new HashMap<>();
	public GpuBuffer indexBuffer;
	/** Each draw as {baseVertex, firstIndex, indexCount, instanceCount}. */
	public final List<int[]> draws = new ArrayList<>();

	RenderPass(String label)
	{
		this.label = label;
	}

	public void setPipeline(RenderPipeline pipeline)
	{
		this.pipeline = pipeline;
	}

	public void setUniform(String name, GpuBuffer buffer)
	{
		this.uniforms.put(name, buffer);
	}

	public void setUniform(String name, GpuBufferSlice slice)
	{
		this.uniforms.put(name, slice);
	}

	public void setIndexBuffer(GpuBuffer buffer, VertexFormat.IndexType type)
	{
		this.indexBuffer = buffer;
	}

	public void bindTexture(String name, GpuTextureView view, GpuSampler sampler)
	{
		this.textures.put(name, view);
	}

	/** As the host does, a draw fails when the pipeline names a uniform or sampler the pass has not bound. */
	public void drawIndexed(int baseVertex, int firstIndex, int indexCount, int instanceCount)
	{
		if (!this.uniforms.keySet().containsAll(this.pipeline.uniforms.keySet()) || !this.textures.keySet().containsAll(this.pipeline.samplers))
			throw new IllegalStateException("Missing uniform or sampler for " + this.pipeline.getLocation());
		this.draws.add(new int[] { baseVertex, firstIndex, indexCount, instanceCount });
	}

	@Override
	public void close()
	{
	}
}
