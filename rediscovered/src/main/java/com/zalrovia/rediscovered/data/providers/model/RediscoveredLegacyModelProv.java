/*
 * Generates tinted two-layer item models for the mod's spawn eggs. registerModels skips block
 * models and hands the parent's item outputs to Items, whose run calls spawnEgg once per egg. The
 * known block and item streams are empty, so the parent finds nothing to check for missing models.
 */
package com.zalrovia.rediscovered.data.providers.model;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.registry.RediscoveredItems;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ItemModelOutput;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Holder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class RediscoveredLegacyModelProv extends ModelProvider
{
	public RediscoveredLegacyModelProv(PackOutput output)
	{
		super(output, "rediscovered");
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output)
	{
		return super.run(output);
	}

	@Override
	protected Stream<? extends Holder<Block>> getKnownBlocks()
	{
		// With an empty stream, the parent's check that every mod block has a model is skipped.
		return Stream.empty();
	}

	@Override
	protected Stream<? extends Holder<Item>> getKnownItems()
	{
		// With an empty stream, mod items without a model here are not reported as missing.
		return Stream.empty();
	}

	@Override
	protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels)
	{
		// Only item models are produced, and they go to the same outputs the parent writes out.
		new Items(itemModels.itemModelOutput, itemModels.modelOutput).run();
	}

	@Override
	public String getName()
	{
		// Makes this provider's name different from a plain ModelProvider's name, because a data
		// generator tells its providers apart by name.
		return super.getName() + " legacy";
	}

	public static class Items extends ItemModelGenerators
	{
		public Items(ItemModelOutput output, BiConsumer<Identifier, ModelInstance> models)
		{
			super(output, models);
		}

		public void run()
		{
			// The three pigman eggs share one colour pair, so they look the same in the inventory.
			this.spawnEgg(RediscoveredItems.pigman_spawn_egg, 0xF0A5A2, 0xA1A1A1);
			this.spawnEgg(RediscoveredItems.melee_pigman_spawn_egg, 0xF0A5A2, 0xA1A1A1);
			this.spawnEgg(RediscoveredItems.ranged_pigman_spawn_egg, 0xF0A5A2, 0xA1A1A1);
			this.spawnEgg(RediscoveredItems.zombie_pigman_spawn_egg, 0xF0A5A2, 0xB63B3B);
			this.spawnEgg(RediscoveredItems.steve_spawn_egg, 0x00AFAF, 0xF6B201);
			this.spawnEgg(RediscoveredItems.rana_spawn_egg, 0x4C7129, 0xF0A5A2);
			this.spawnEgg(RediscoveredItems.black_steve_spawn_egg, 0xA00F10, 0x0DA70B);
			this.spawnEgg(RediscoveredItems.beast_boy_spawn_egg, 0x9932CC, 0x51A03E);
			this.spawnEgg(RediscoveredItems.fish_spawn_egg, 0x00AFAF, 0x223B4D);
			this.spawnEgg(RediscoveredItems.giant_spawn_egg, 0x463AA5, 0x4C7936);
			this.spawnEgg(RediscoveredItems.red_dragon_offspring_spawn_egg, 0x681A1A, 0x7993FA);
		}

		public void spawnEgg(Item item, int base, int spots)
		{
			// Every egg points at the same two shared textures, but each item gets its own model
			// file, named after the item.
			Identifier model = ModelTemplates.TWO_LAYERED_ITEM.create(item, TextureMapping.layered(new Material(RediscoveredMod.locate("item/spawn_egg")), new Material(RediscoveredMod.locate("item/spawn_egg_overlay"))), this.modelOutput);
			// Tint index 0 colours the base layer and index 1 the overlay. For the zombie pigman
			// egg, that means 0xF0A5A2 for the base and 0xB63B3B for the spots.
			this.itemModelOutput.accept(item, ItemModelUtils.tintedModel(model, ItemModelUtils.constantTint(base), ItemModelUtils.constantTint(spots)));
		}

	}

}
