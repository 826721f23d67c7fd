// Stand-in for Blaze3D's render system: the device, dynamic uniforms, model-view matrix and shared index buffers.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.DynamicUniforms;
import org.joml.Matrix4f;
import org.joml.Matrix4fc;

public class RenderSystem
{
	private static final GpuDevice DEVICE = new GpuDevice();
	private static final DynamicUniforms DYNAMIC_UNIFORMS = new DynamicUniforms();
	private static final Matrix4f MODEL_VIEW = new Matrix4f();
	private static final AutoStorageIndexBuffer QUAD_INDICES = new AutoStorageIndexBuffer();

	public static GpuDevice getDevice()
	{
		return DEVICE;
	}

	public static DynamicUniforms getDynamicUniforms()
	{
		return DYNAMIC_UNIFORMS;
	}

	public static Matrix4fc getModelViewMatrix()
	{
		return MODEL_VIEW;
	}

	/** The stand-in keeps no projection, fog or lighting state, so there is nothing to bind. */
	public static void bindDefaultUniforms(RenderPass pass)
	{
	}

	/** Only the quad buffer is stood in: two triangles, six indices, for each four vertices. */
	public static AutoStorageIndexBuffer getSequentialBuffer(VertexFormat.Mode mode)
	{
		return QUAD_INDICES;
	}

	public static class AutoStorageIndexBuffer
	{
		private GpuBuffer buffer = new GpuBuffer(0);

		public GpuBuffer getBuffer(int indexCount)
		{
			if (this.buffer.size() < indexCount * 4)
			{
				this.buffer = new GpuBuffer(indexCount * 4);
				for (int i = 0; i < indexCount; i++)
					this.buffer.data.putInt(4 * i, i / 6 * 4 + new int[] { 0, 1, 2, 2, 3, 0 }[i % 6]);
			}
			return this.buffer;
		}

		public VertexFormat.IndexType type()
		{
			return VertexFormat.IndexType.INT;
		}
	}
}
