// Stand-in for Blaze3D's render pipeline: known by its location.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

public record RenderPipeline(Identifier location)
{
}
