// Stand-in for Blaze3D's render pipeline: named by its location, built with its shaders and the uniforms and samplers a pass binds.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.shaders.UniformType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.Identifier;

public class RenderPipeline
{
	private final Identifier location;

	public RenderPipeline(Identifier location)
	{
		this.location = location;
	}

	public Identifier vertexShader;
	public Identifier fragmentShader;
	public boolean cull = true;
	/** The uniforms and samplers a pass must bind before it draws with this pipeline. */
	public final Map<String, UniformType> uniforms = new LinkedHashMap<>();
	public final List<String> samplers = new ArrayList<>();

	public Identifier getLocation()
	{
		return this.location;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public static class Builder
	{
		private Identifier location;
		private Identifier vertexShader;
		private Identifier fragmentShader;
		private boolean cull = true;
		private final Map<String, UniformType> uniforms = new LinkedHashMap<>();
		private final List<String> samplers = new ArrayList<>();

		public Builder withLocation(Identifier location)
		{
			this.location = location;
			return this;
		}

		public Builder withVertexShader(Identifier shader)
		{
			this.vertexShader = shader;
			return this;
		}

		public Builder withFragmentShader(Identifier shader)
		{
			this.fragmentShader = shader;
			return this;
		}

		public Builder withUniform(String name, UniformType type)
		{
			this.uniforms.put(name, type);
			return this;
		}

		public Builder withSampler(String name)
		{
			this.samplers.add(name);
			return this;
		}

		public Builder withCull(boolean cull)
		{
			this.cull = cull;
			return this;
		}

		/**
		 * Builds even when the location or a shader was never set, leaving them null; Blaze3D's
		 * build throws IllegalStateException for a missing location or shader.
		 */
		public RenderPipeline build()
		{
			RenderPipeline pipeline = new RenderPipeline(this.location);
			pipeline.vertexShader = this.vertexShader;
			pipeline.fragmentShader = this.fragmentShader;
			pipeline.cull = this.cull;
			pipeline.uniforms.putAll(this.uniforms);
			pipeline.samplers.addAll(this.samplers);
			return pipeline;
		}
	}
}
