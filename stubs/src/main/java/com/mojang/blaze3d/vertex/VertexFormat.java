// Stand-in for Blaze3D's vertex format, as far as its draw modes and index types are named.
package com.mojang.blaze3d.vertex;

public class VertexFormat
{
	public enum Mode
	{
		QUADS
	}

	public enum IndexType
	{
		INT
	}
}
