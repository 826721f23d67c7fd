// Stand-in for Minecraft's registry: ids mapped to values, with tags read from data files on the class path.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T>
{
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key)
	{
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key()
	{
		return this.key;
	}

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value)
	{
		registry.register(ResourceKey.create(registry.key(), id), value);
		return value;
	}

	public Holder.Reference<T> register(ResourceKey<T> key, T value)
	{
		if (this.byId.containsKey(key.identifier()))
			throw new IllegalStateException("Duplicate registration " + key);
		Holder.Reference<T> holder = new Holder.Reference<>(this, key, value);
		this.byId.put(key.identifier(), holder);
		this.byValue.put(value, holder);
		return holder;
	}

	public Identifier getKey(T value)
	{
		Holder.Reference<T> holder = this.byValue.get(value);
		return holder == null ? null : holder.key().identifier();
	}

	public T getValue(Identifier id)
	{
		Holder.Reference<T> holder = this.byId.get(id);
		return holder == null ? null : holder.value();
	}

	public T getValue(ResourceKey<T> key)
	{
		return this.getValue(key.identifier());
	}

	@Override
	public Optional<Holder.Reference<T>> get(ResourceKey<T> key)
	{
		return Optional.ofNullable(this.byId.get(key.identifier()));
	}

	public Optional<Holder.Reference<T>> get(Identifier id)
	{
		return Optional.ofNullable(this.byId.get(id));
	}

	public Holder<T> wrapAsHolder(T value)
	{
		Holder.Reference<T> holder = this.byValue.get(value);
		return holder != null ? holder : Holder.direct(value);
	}

	public boolean containsKey(Identifier id)
	{
		return this.byId.containsKey(id);
	}

	public Set<Identifier> keySet()
	{
		return this.byId.keySet();
	}

	public int size()
	{
		return this.byId.size();
	}

	public Stream<T> stream()
	{
		return this.byId.values().stream().map(Holder.Reference::value);
	}

	public Stream<Holder.Reference<T>> listElements()
	{
		return this.byId.values().stream();
	}

	@Override
	public Iterator<T> iterator()
	{
		return this.stream().iterator();
	}

	/**
	 * Tags come from data/<namespace>/tags/<registry path>/<tag path>.json on the class path, as a
	 * data pack holds them; every such file adds to the tag, and an entry starting with # names
	 * another tag.
	 */
	public List<Holder<T>> getTagOrEmpty(TagKey<T> tag)
	{
		List<Holder<T>> known = this.tags.get(tag);
		if (known != null)
			return known;
		List<Holder<T>> holders = new ArrayList<>();
		this.tags.put(tag, holders);
		String file = "data/" + tag.location().getNamespace() + "/tags/" + this.key.identifier().getPath() + "/" + tag.location().getPath() + ".json";
		try
		{
			for (java.net.URL url : java.util.Collections.list(Registry.class.getClassLoader().getResources(file)))
			{
				JsonObject json;
				try (InputStream in = url.openStream())
				{
					json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				}
				for (var element : json.getAsJsonArray("values"))
				{
					// Every entry must be a plain string, so the object form with an id and a
					// required flag that Minecraft accepts fails here; an id not registered is
					// skipped, where Minecraft fails the tag.
					String entry = element.getAsString();
					if (entry.startsWith("#"))
						holders.addAll(this.getTagOrEmpty(TagKey.create(this.key, Identifier.parse(entry.substring(1)))));
					else
						this.get(Identifier.parse(entry)).ifPresent(holders::add);
				}
			}
		}
		catch (java.io.IOException e)
		{
			throw new IllegalStateException("Can't read tag " + file, e);
		}
		return holders;
	}

	@Override
	public String toString()
	{
		return "Registry[" + this.key.identifier() + "]";
	}

	@Override
	public HolderSet<T> getOrThrow(TagKey<T> tag)
	{
		return new HolderSet<>(this.getTagOrEmpty(tag));
	}
}
