package com.zalrovia.rediscovered.client.render;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.shaders.UniformType;
import com.zalrovia.rediscovered.RediscoveredMod;

/**
 * The mod's render pipelines, registered on the client.
 */
public class RediscoveredRenderPipelines
{
	public static final RenderPipeline FLUFFY_CLOUDS = clouds("fluffy_clouds").build();
	// A flat cloud is one face, seen from above and below alike.
	public static final RenderPipeline FLAT_FLUFFY_CLOUDS = clouds("flat_fluffy_clouds").withCull(false).build();

	// The uniforms and sampler FluffyCloudRenderer binds for each layer.
	private static RenderPipeline.Builder clouds(String name)
	{
		return RenderPipeline.builder()
			.withLocation(RediscoveredMod.locate("pipeline/" + name))
			.withVertexShader(RediscoveredMod.locate("core/fluffy_clouds"))
			.withFragmentShader(RediscoveredMod.locate("core/fluffy_clouds"))
			.withUniform("DynamicTransforms", UniformType.UNIFORM_BUFFER)
			.withUniform("CloudInfo", UniformType.UNIFORM_BUFFER)
			.withUniform("CloudFaces", UniformType.TEXEL_BUFFER)
			.withSampler("Sampler0");
	}
}
