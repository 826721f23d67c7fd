// Stand-in for Minecraft's texture: its decoded image, a view of it and a sampler.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

public class AbstractTexture
{
	public final NativeImage image;
	private final GpuTextureView view;
	private final GpuSampler sampler = new GpuSampler();

	public AbstractTexture(String label, NativeImage image)
	{
		this.image = image;
		this.view = new GpuTextureView(label);
	}

	public GpuTextureView getTextureView()
	{
		return this.view;
	}

	public GpuSampler getSampler()
	{
		return this.sampler;
	}
}
