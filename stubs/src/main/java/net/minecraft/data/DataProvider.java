// Stand-in for Minecraft's data provider.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface DataProvider
{
	CompletableFuture<?> run(CachedOutput output);

	String getName();

	static <T> CompletableFuture<?> saveStable(CachedOutput output, Codec<T> codec, T value, Path path)
	{
		return saveStable(output, codec.encode(value).getOrThrow(), path);
	}

	static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path)
	{
		try
		{
			// Object keys keep their order; Minecraft's sorts them for stable output.
			output.writeIfNeeded(path, new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes());
			return CompletableFuture.completedFuture(null);
		}
		catch (IOException e)
		{
			return CompletableFuture.failedFuture(e);
		}
	}
}
