// Stand-in for Minecraft's model templates.
package net.minecraft.client.data.models.model;

import java.util.Optional;
import net.minecraft.resources.Identifier;

public class ModelTemplates
{
	public static final ModelTemplate TWO_LAYERED_ITEM = new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("item/generated")), Optional.empty(), TextureSlot.LAYER0, TextureSlot.LAYER1);

	public static ModelTemplate create(TextureSlot... slots)
	{
		return new ModelTemplate(Optional.empty(), Optional.empty(), slots);
	}
}
