// Stand-in for Blaze3D's texture sampler.
package com.mojang.blaze3d.textures;

public class GpuSampler
{
}
