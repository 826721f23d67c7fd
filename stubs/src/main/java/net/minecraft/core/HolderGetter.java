// Stand-in for Minecraft's holder getter: looks up registered entries by key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T>
{
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);

	default Holder.Reference<T> getOrThrow(ResourceKey<T> key)
	{
		return this.get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
	}

	HolderSet<T> getOrThrow(TagKey<T> tag);
}
