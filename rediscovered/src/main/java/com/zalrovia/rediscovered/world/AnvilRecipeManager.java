/*
 * Loads JSON entries from the "quiver_recipes" data folder on each resource reload and turns each
 * into a mapping from an input item to an AnvilRecipe that holds an output item and a cost. apply
 * runs every entry through parseJson, logs and skips any entry that throws, and then swaps the
 * finished map into chestplateMap, which getRecipes hands out. Until the first reload the map is
 * empty.
 */
package com.zalrovia.rediscovered.world;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.zalrovia.rediscovered.registry.RediscoveredItems;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.Map.Entry;

import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnvilRecipeManager extends JsonReloadListener
{
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Replaced as a whole on every reload rather than edited in place, so a map obtained from
	 * getRecipes earlier keeps its old contents.
	 */
	private Map<Item, AnvilRecipe> chestplateMap = ImmutableMap.of();

	public AnvilRecipeManager()
	{
		super(GSON, "quiver_recipes");
	}

	protected void apply(Map<ResourceLocation, JsonElement> splashList, IResourceManager resourceManagerIn, IProfiler profilerIn)
	{
		// Scratch map for this reload. When two entries name the same input item, the one reached
		// later in splashList's iteration order overwrites the earlier one.
		Map<Item, AnvilRecipe> map = Maps.newHashMap();

		for (Entry<ResourceLocation, JsonElement> entry : splashList.entrySet())
		{
			ResourceLocation resourcelocation = entry.getKey();

			// A failure in one entry is logged with its location and skipped, so the other recipes
			// still load. This covers the IllegalArgumentException from parseJson and an element
			// that is not a JSON object.
			try
			{
				Pair<Item, AnvilRecipe> recipe = this.parseJson(entry.getValue());
				map.put(recipe.getFirst(), recipe.getSecond());
			}
			catch (Exception e)
			{
				LOGGER.error("Parsing error loading quiver recipe {}", resourcelocation, e);
			}
		}

		// The field changes only once, after every entry is parsed. The logged count is
		// map.size(), which counts distinct input items, not files.
		this.chestplateMap = (Map<Item, AnvilRecipe>) map.entrySet().stream().collect(ImmutableMap.toImmutableMap(Entry::getKey, Entry::getValue));
		LOGGER.info("Loaded {} quiver recipes", map.size());
	}

	public Pair<Item, AnvilRecipe> parseJson(JsonElement json)
	{
		// A missing "chestplate" or "quiver" key falls back to the registry name given here, and a
		// missing "cost" falls back to 5. Both names must be registered items, or the method
		// throws IllegalArgumentException, which apply catches.
		String chestS = JSONUtils.func_151219_a(json.getAsJsonObject(), "chestplate", Items.field_151030_Z.getRegistryName().toString());
		String quiverChestS = JSONUtils.func_151219_a(json.getAsJsonObject(), "quiver", RediscoveredItems.iron_quiver.getRegistryName().toString());

		if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(chestS)) && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(quiverChestS)))
		{
			Item chestplate = ForgeRegistries.ITEMS.getValue(new ResourceLocation(chestS));
			Item quiverChest = ForgeRegistries.ITEMS.getValue(new ResourceLocation(quiverChestS));
			int cost = JSONUtils.func_151208_a(json.getAsJsonObject(), "cost", 5);

			return Pair.of(chestplate, new AnvilRecipe(quiverChest, cost));
		}

		throw new IllegalArgumentException();
	}

	public Map<Item, AnvilRecipe> getRecipes()
	{
		return this.chestplateMap;
	}

	public static class AnvilRecipe
	{
		public final Item outputItem;
		public final int cost;

		public AnvilRecipe(Item outputItem, int cost)
		{
			this.outputItem = outputItem;
			this.cost = cost;
		}
	}

	/**
	 * Receives the prepared data as Object and casts it to the JSON map before delegating to
	 * apply.
	 */
	protected void func_212853_a_(Object splashList, IResourceManager resourceManagerIn, IProfiler profilerIn)
	{
		this.apply((Map<ResourceLocation, JsonElement>) splashList, resourceManagerIn, profilerIn);
	}
}
