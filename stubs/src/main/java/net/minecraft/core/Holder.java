// Stand-in for Minecraft's holder: a value, with its registry key and tags when it is registered.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T>
{
	T value();

	default boolean is(TagKey<T> tag)
	{
		return false;
	}

	default boolean is(ResourceKey<T> key)
	{
		return this.unwrapKey().filter(key::equals).isPresent();
	}

	default Optional<ResourceKey<T>> unwrapKey()
	{
		return Optional.empty();
	}

	static <T> Holder<T> direct(T value)
	{
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T>
	{
	}

	class Reference<T> implements Holder<T>
	{
		private final Registry<T> registry;
		private final ResourceKey<T> key;
		private final T value;

		Reference(Registry<T> registry, ResourceKey<T> key, T value)
		{
			this.registry = registry;
			this.key = key;
			this.value = value;
		}

		@Override
		public T value()
		{
			return this.value;
		}

		public ResourceKey<T> key()
		{
			return this.key;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey()
		{
			return Optional.of(this.key);
		}

		@Override
		public boolean is(TagKey<T> tag)
		{
			// Asks the registry's tag list on every call, where Minecraft's reference checks the
			// tags bound to it and throws if none are bound yet.
			return this.registry.getTagOrEmpty(tag).contains(this);
		}

		@Override
		public String toString()
		{
			return "Reference{" + this.key.identifier() + "}";
		}
	}
}
