// Stand-in for Minecraft's resource key: a registry id paired with an entry id, interned so that equal keys are the same object.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public final class ResourceKey<T>
{
	private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
	private final Identifier registry;
	private final Identifier identifier;

	private ResourceKey(Identifier registry, Identifier identifier)
	{
		this.registry = registry;
		this.identifier = identifier;
	}

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<T> intern(Identifier registry, Identifier id)
	{
		return (ResourceKey<T>) VALUES.computeIfAbsent(registry + " / " + id, k -> new ResourceKey<>(registry, id));
	}

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id)
	{
		return intern(registryKey.identifier(), id);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id)
	{
		return intern(Identifier.withDefaultNamespace("root"), id);
	}

	public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registryKey)
	{
		return Identifier.CODEC.xmap(id -> create(registryKey, id), ResourceKey::identifier);
	}

	public Identifier registry()
	{
		return this.registry;
	}

	public Identifier identifier()
	{
		return this.identifier;
	}

	@Override
	public String toString()
	{
		return "ResourceKey[" + this.registry + " / " + this.identifier + "]";
	}
}
