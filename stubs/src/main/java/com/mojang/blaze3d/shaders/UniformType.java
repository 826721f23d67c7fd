// Stand-in for Blaze3D's uniform kinds.
package com.mojang.blaze3d.shaders;

public enum UniformType
{
	UNIFORM_BUFFER,
	TEXEL_BUFFER
}
