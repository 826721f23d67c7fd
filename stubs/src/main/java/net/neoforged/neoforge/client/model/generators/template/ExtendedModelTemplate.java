// Stand-in for NeoForge's extended model template and its builders.
package net.neoforged.neoforge.client.model.generators.template;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

public class ExtendedModelTemplate extends ModelTemplate
{
	private final JsonObject extra;

	private ExtendedModelTemplate(ExtendedModelTemplateBuilder builder)
	{
		super(builder.parent, builder.template.suffix, builder.template.requiredSlots.toArray(TextureSlot[]::new));
		this.extra = builder.extra;
	}

	@Override
	protected JsonObject createBaseTemplate(TextureMapping textures)
	{
		JsonObject json = super.createBaseTemplate(textures);
		this.extra.deepCopy().asMap().forEach(json::add);
		return json;
	}

	/**
	 * NeoForge's builder also sets render type, display transforms and more; this stub covers only
	 * the parent, ambient occlusion and elements.
	 */
	public static class ExtendedModelTemplateBuilder
	{
		private final ModelTemplate template;
		private Optional<Identifier> parent;
		private final JsonObject extra = new JsonObject();
		private final JsonArray elements = new JsonArray();

		public ExtendedModelTemplateBuilder(ModelTemplate template)
		{
			this.template = template;
			this.parent = template.model;
		}

		public ExtendedModelTemplateBuilder parent(Identifier parent)
		{
			this.parent = Optional.of(parent);
			return this;
		}

		public ExtendedModelTemplateBuilder ambientOcclusion(boolean ambientOcclusion)
		{
			this.extra.addProperty("ambientocclusion", ambientOcclusion);
			return this;
		}

		public ExtendedModelTemplateBuilder element(Consumer<ElementBuilder> action)
		{
			ElementBuilder element = new ElementBuilder();
			action.accept(element);
			element.json.add("faces", element.faces);
			this.elements.add(element.json);
			this.extra.add("elements", this.elements);
			return this;
		}

		public ExtendedModelTemplate build()
		{
			return new ExtendedModelTemplate(this);
		}
	}

	/**
	 * NeoForge's element builder also takes rotation and shading; this stub writes only the two
	 * corners and the faces.
	 */
	public static class ElementBuilder
	{
		final JsonObject json = new JsonObject();
		final JsonObject faces = new JsonObject();

		public ElementBuilder from(float x, float y, float z)
		{
			this.json.add("from", new Gson().toJsonTree(new float[] { x, y, z }));
			return this;
		}

		public ElementBuilder to(float x, float y, float z)
		{
			this.json.add("to", new Gson().toJsonTree(new float[] { x, y, z }));
			return this;
		}

		public ElementBuilder face(Direction direction, Consumer<FaceBuilder> action)
		{
			FaceBuilder face = new FaceBuilder();
			action.accept(face);
			this.faces.add(direction.name().toLowerCase(), face.json);
			return this;
		}
	}

	public static class FaceBuilder
	{
		final JsonObject json = new JsonObject();

		public FaceBuilder uvs(float u1, float v1, float u2, float v2)
		{
			this.json.add("uv", new Gson().toJsonTree(new float[] { u1, v1, u2, v2 }));
			return this;
		}

		public FaceBuilder texture(TextureSlot texture)
		{
			this.json.addProperty("texture", "#" + texture.id());
			return this;
		}

		public FaceBuilder cullface(Direction cullface)
		{
			this.json.addProperty("cullface", cullface.name().toLowerCase());
			return this;
		}

		public FaceBuilder tintindex(int tintindex)
		{
			this.json.addProperty("tintindex", tintindex);
			return this;
		}
	}
}
