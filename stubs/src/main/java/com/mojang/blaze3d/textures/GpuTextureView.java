// Stand-in for Blaze3D's texture view, known by its label.
package com.mojang.blaze3d.textures;

public record GpuTextureView(String label)
{
}
