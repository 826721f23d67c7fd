// Stand-in for Minecraft's item model generators: their two outputs.
package net.minecraft.client.data.models;

import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.resources.Identifier;

public class ItemModelGenerators
{
	public final ItemModelOutput itemModelOutput;
	public final BiConsumer<Identifier, ModelInstance> modelOutput;

	public ItemModelGenerators(ItemModelOutput itemModelOutput, BiConsumer<Identifier, ModelInstance> modelOutput)
	{
		this.itemModelOutput = itemModelOutput;
		this.modelOutput = modelOutput;
	}
}
