// Stand-in for Minecraft's data-pack registry loader: the server's data-pack registries, each opened with vanilla's entries, to which the mods' data adds.
package net.minecraft.resources;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;

public class RegistryDataLoader
{
	private static final Map<ResourceKey<?>, Registry<?>> DATA_PACK = new LinkedHashMap<>();

	/** The server's lookup: the built-in registries and the data-pack ones. */
	@SuppressWarnings("unchecked")
	public static final RegistryAccess SERVER = new RegistryAccess()
	{
		@Override
		public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key)
		{
			return Optional.ofNullable((Registry<T>) DATA_PACK.get(key)).or(() -> BuiltInRegistries.REGISTRIES.stream().filter(r -> r.key().equals(key)).map(r -> (Registry<T>) r).findFirst());
		}
	};

	static
	{
		load(Registries.STRUCTURE, context -> context.register(BuiltinStructures.TRAIL_RUINS, new Structure()));
		load(Registries.ENCHANTMENT, Enchantments::bootstrap);
		load(Registries.VILLAGER_TRADE, context -> {});
	}

	/** The data-pack registries in load order: entries of a later one may look up an earlier one. */
	public static Collection<Registry<?>> dataPackRegistries()
	{
		return DATA_PACK.values();
	}

	/** Adds entries to a data-pack registry (opening it the first time) through a context that looks up the server's registries. */
	@SuppressWarnings("unchecked")
	public static <T> void load(ResourceKey<? extends Registry<T>> key, Consumer<BootstrapContext<T>> bootstrap)
	{
		Registry<T> registry = (Registry<T>) DATA_PACK.computeIfAbsent(key, k -> new Registry<>(key));
		bootstrap.accept(new BootstrapContext<>()
		{
			@Override
			public Holder.Reference<T> register(ResourceKey<T> entry, T value)
			{
				return registry.register(entry, value);
			}

			@Override
			public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> other)
			{
				return SERVER.lookupOrThrow(other);
			}
		});
	}
}
