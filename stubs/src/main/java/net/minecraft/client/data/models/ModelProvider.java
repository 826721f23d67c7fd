// Stand-in for Minecraft's model provider.
package net.minecraft.client.data.models;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class ModelProvider implements DataProvider
{
	private final PackOutput output;
	private final String modId;

	public ModelProvider(PackOutput output, String modId)
	{
		this.output = output;
		this.modId = modId;
	}

	protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

	// This stand-in requires no model.
	protected Stream<? extends Holder<Block>> getKnownBlocks()
	{
		return Stream.empty();
	}

	protected Stream<? extends Holder<Item>> getKnownItems()
	{
		return Stream.empty();
	}

	/** Writes assets/<namespace>/models/<path>.json and assets/<namespace>/items/<item>.json. */
	@Override
	public CompletableFuture<?> run(CachedOutput output)
	{
		Map<Item, ItemModel.Unbaked> items = new LinkedHashMap<>();
		Map<Identifier, ModelInstance> models = new LinkedHashMap<>();
		// Unlike Minecraft's provider, this one writes no block states and checks no known block
		// or item for a missing model.
		this.registerModels(new BlockModelGenerators(), new ItemModelGenerators(items::put, models::put));
		models.forEach((id, model) -> DataProvider.saveStable(output, model.get(), this.output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models").json(id)).join());
		items.forEach((item, model) -> DataProvider.saveStable(output, ItemModel.Unbaked.CODEC.fieldOf("model").codec(), model, this.output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items").json(BuiltInRegistries.ITEM.getKey(item))).join());
		return CompletableFuture.completedFuture(null);
	}

	@Override
	public String getName()
	{
		return "Model Definitions - " + this.modId;
	}
}
