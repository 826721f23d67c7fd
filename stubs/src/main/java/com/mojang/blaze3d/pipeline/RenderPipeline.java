// Stand-in for Blaze3D's render pipeline: named by its location.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

public class RenderPipeline
{
	private final Identifier location;

	public RenderPipeline(Identifier location)
	{
		this.location = location;
	}
}
