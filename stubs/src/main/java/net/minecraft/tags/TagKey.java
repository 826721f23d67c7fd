// Stand-in for Minecraft's tag key.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import com.mojang.serialization.Codec;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location)
{
	/**
	 * New each call; the game interns its tag keys.
	 */
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location)
	{
		return new TagKey<>(registry, location);
	}

	public static <T> Codec<TagKey<T>> codec(ResourceKey<? extends Registry<T>> registry)
	{
		return Identifier.CODEC.xmap(id -> create(registry, id), TagKey::location);
	}
}
