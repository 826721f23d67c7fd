// Stand-in for Minecraft's holder lookup: registries by key.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup
{
	interface RegistryLookup<T> extends HolderGetter<T>
	{
		Stream<Holder.Reference<T>> listElements();
	}

	interface Provider
	{
		<T> Optional<? extends RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);

		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key)
		{
			return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry " + key));
		}
	}
}
