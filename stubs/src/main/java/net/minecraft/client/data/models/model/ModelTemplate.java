// Stand-in for Minecraft's model template: parent, suffix, texture slots.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.template.ExtendedModelTemplate;

public class ModelTemplate
{
	public final Optional<Identifier> model;
	public final Optional<String> suffix;
	public final List<TextureSlot> requiredSlots;

	public ModelTemplate(Optional<Identifier> model, Optional<String> suffix, TextureSlot... requiredSlots)
	{
		this.model = model;
		this.suffix = suffix;
		this.requiredSlots = List.of(requiredSlots);
	}

	/** Writes the model item/<item name><suffix>. */
	public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output)
	{
		Identifier id = BuiltInRegistries.ITEM.getKey(item).withPrefix("item/").withSuffix(this.suffix.orElse(""));
		JsonObject json = this.createBaseTemplate(textures);
		output.accept(id, () -> json);
		return id;
	}

	protected JsonObject createBaseTemplate(TextureMapping textures)
	{
		JsonObject json = new JsonObject();
		this.model.ifPresent(parent -> json.addProperty("parent", parent.toString()));
		JsonObject map = new JsonObject();
		// A slot missing from the mapping gives a null pointer error here; Minecraft's mapping
		// first falls back to the slot's parent and then throws its own error.
		this.requiredSlots.forEach(slot -> map.addProperty(slot.id(), textures.slots.get(slot).sprite().toString()));
		json.add("textures", map);
		return json;
	}

	public ExtendedModelTemplate.ExtendedModelTemplateBuilder extend()
	{
		return new ExtendedModelTemplate.ExtendedModelTemplateBuilder(this);
	}
}
