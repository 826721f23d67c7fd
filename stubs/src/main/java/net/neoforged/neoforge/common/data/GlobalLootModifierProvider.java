// Stand-in for NeoForge's global loot modifier provider.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider
{
	private final PackOutput.PathProvider path;
	private final CompletableFuture<HolderLookup.Provider> registries;
	private final String modid;
	private final JsonArray entries = new JsonArray();
	private CachedOutput cache;

	public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid)
	{
		this.path = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
		this.registries = registries;
		this.modid = modid;
	}

	protected abstract void start();

	// Writes data/<modid>/loot_modifiers/<path>.json.
	protected <T extends IGlobalLootModifier> void add(String modifierPath, T instance)
	{
		Identifier id = Identifier.fromNamespaceAndPath(this.modid, modifierPath);
		this.entries.add(id.toString());
		// Written and awaited at once, so add() works only once run() has set the cache;
		// NeoForge's provider collects entries and writes them after start().
		DataProvider.saveStable(this.cache, IGlobalLootModifier.DIRECT_CODEC, instance, this.path.json(id)).join();
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache)
	{
		return this.registries.thenAccept(registries ->
		{
			this.cache = cache;
			this.start();
			JsonObject list = new JsonObject();
			// Always false in this stub, while NeoForge's provider lets a subclass ask to replace
			// the list.
			list.addProperty("replace", false);
			list.add("entries", this.entries);
			DataProvider.saveStable(cache, list, this.path.json(Identifier.fromNamespaceAndPath("neoforge", "global_loot_modifiers"))).join();
		});
	}

	@Override
	public String getName()
	{
		return "Global Loot Modifiers : " + this.modid;
	}
}
