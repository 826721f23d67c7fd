// Stand-in for Minecraft's per-draw uniforms: each transform is written into a buffer of its own.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import org.joml.Matrix4fc;
import org.joml.Vector3fc;
import org.joml.Vector4fc;

public class DynamicUniforms
{
	/** Layout: model-view matrix, colour modulator, model offset (padded to 16), texture matrix. */
	public GpuBufferSlice writeTransform(Matrix4fc modelView, Vector4fc colorModulator, Vector3fc modelOffset, Matrix4fc textureMatrix)
	{
		GpuBuffer buffer = new GpuBuffer(160);
		modelView.get(0, buffer.data);
		colorModulator.get(64, buffer.data);
		modelOffset.get(80, buffer.data);
		textureMatrix.get(96, buffer.data);
		return new GpuBufferSlice(buffer, 0, 160);
	}
}
