// Stand-in for the registrar library's handler: collects a mod's entries for one registry and registers them from the mod bus.
package com.zalrovia.structure_gel.api.registry.registrar;

import com.zalrovia.structure_gel.api.registry.RegistrarHolder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RegistrarHandler<T>
{
	private static final Map<String, RegistrarHandler<?>> HANDLERS = new LinkedHashMap<>();
	private final ResourceKey<Registry<T>> registryKey;
	private final String modId;
	private final List<Entry<T, ?>> entries = new ArrayList<>();

	private RegistrarHandler(ResourceKey<Registry<T>> registryKey, String modId)
	{
		this.registryKey = registryKey;
		this.modId = modId;
	}

	@SuppressWarnings("unchecked")
	public static <T> RegistrarHandler<T> getOrCreate(ResourceKey<Registry<T>> registryKey, String modId)
	{
		return (RegistrarHandler<T>) HANDLERS.computeIfAbsent(registryKey.identifier() + " " + modId, k -> new RegistrarHandler<>(registryKey, modId));
	}

	public <V extends T> Registrar.Pointer<V> createPointer(String name, Supplier<V> factory)
	{
		return this.createPointer(name, (BootstrapContext<?> context) -> factory.get());
	}

	/** For a data-pack registry: the factory gets a context that looks up the server's registries. */
	public <V extends T> Registrar.Pointer<V> createPointer(String name, Function<BootstrapContext<?>, V> factory)
	{
		ResourceKey<V> key = ResourceKey.create(this.castKey(), Identifier.fromNamespaceAndPath(this.modId, name));
		Registrar.Pointer<V> pointer = new Registrar.Pointer<>(key);
		this.entries.add(new Entry<>(pointer, factory));
		return pointer;
	}

	@SuppressWarnings("unchecked")
	private <V> ResourceKey<Registry<V>> castKey()
	{
		return (ResourceKey<Registry<V>>) (Object) this.registryKey;
	}

	/**
	 * Loads the mod's {@link RegistrarHolder} classes, so their pointers exist, and registers each
	 * handler's entries when the mod bus posts the registration event of its registry. Entries of
	 * data-pack registries are bootstrapped into the server's at common setup, in the registries'
	 * load order.
	 */
	public static void registerHandlers(String modId, IEventBus modBus)
	{
		for (Class<?> c : ModList.get().getModClasses(modId))
			if (c.isAnnotationPresent(RegistrarHolder.class))
				try
				{
					Class.forName(c.getName(), true, c.getClassLoader());
				}
				catch (ClassNotFoundException e)
				{
					throw new IllegalStateException(e);
				}
		modBus.addListener(RegisterEvent.class, event ->
		{
			for (RegistrarHandler<?> handler : HANDLERS.values())
				if (handler.modId.equals(modId))
					handler.register(event);
		});
		modBus.addListener(FMLCommonSetupEvent.class, event ->
		{
			for (Registry<?> registry : List.copyOf(RegistryDataLoader.dataPackRegistries()))
				for (RegistrarHandler<?> handler : HANDLERS.values())
					if (handler.modId.equals(modId) && handler.registryKey.equals(registry.key()))
						handler.bootstrap();
		});
	}

	private void bootstrap()
	{
		RegistryDataLoader.load(this.registryKey, context -> this.entries.forEach(entry -> entry.bootstrap(context)));
	}

	@SuppressWarnings("unchecked")
	private void register(RegisterEvent event)
	{
		if (event.getRegistryKey().equals(this.registryKey))
			for (Entry<T, ?> entry : this.entries)
				entry.register((Registry<T>) event.getRegistry());
	}

	private record Entry<T, V extends T>(Registrar.Pointer<V> pointer, Function<BootstrapContext<?>, V> factory)
	{
		/** The static path: entries made from a supplier, which ignores the context. */
		@SuppressWarnings("unchecked")
		void register(Registry<T> registry)
		{
			Holder<T> holder = registry.register((ResourceKey<T>) (Object) this.pointer.getKey(), this.factory.apply(null));
			this.pointer.bind((Holder<V>) (Object) holder);
		}

		@SuppressWarnings("unchecked")
		void bootstrap(BootstrapContext<T> context)
		{
			Holder<T> holder = context.register((ResourceKey<T>) (Object) this.pointer.getKey(), this.factory.apply(context));
			this.pointer.bind((Holder<V>) (Object) holder);
		}
	}
}
