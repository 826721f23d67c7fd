// Stand-in for NeoForge's data-generation event.
package net.neoforged.neoforge.data.event;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class GatherDataEvent extends Event implements IModBusEvent
{
	private final DataGenerator generator;

	protected GatherDataEvent(DataGenerator generator)
	{
		this.generator = generator;
	}

	public void createProvider(Function<PackOutput, ? extends DataProvider> factory)
	{
		this.generator.addProvider(factory.apply(this.generator.getPackOutput()));
	}

	public void createProvider(BiFunction<PackOutput, CompletableFuture<HolderLookup.Provider>, ? extends DataProvider> factory)
	{
		// Lookups here reach only built-in registries, matched by key identity, while NeoForge
		// passes the generator's full lookup provider, which includes datapack registries.
		this.generator.addProvider(factory.apply(this.generator.getPackOutput(), CompletableFuture.completedFuture(new HolderLookup.Provider()
		{
			@Override
			@SuppressWarnings("unchecked")
			public <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key)
			{
				return BuiltInRegistries.REGISTRIES.stream().filter(r -> r.key() == key).findFirst().map(r -> (Registry<T>) r);
			}
		})));
	}

	public static class Client extends GatherDataEvent
	{
		public Client(DataGenerator generator)
		{
			super(generator);
		}
	}
}
