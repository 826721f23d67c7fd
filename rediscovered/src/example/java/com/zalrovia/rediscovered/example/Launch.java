/*
 * Runs the mods without the game's loader. main always calls start first, then either runs a
 * client data generation into a folder or prints what was registered. start fills the shared
 * MOD_BUS and the container field, and print reads that field, so print needs start to have run.
 * For each mod, its constructors run before its subscribers are registered. The start-up events
 * are posted in a fixed order once every mod is in.
 */
package com.zalrovia.rediscovered.example;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Does the loader's part for the mods on the class path, and no more: finds each mod by its
 * metadata file, constructs its @Mod class with the mod bus, registers its @EventBusSubscriber
 * classes, and posts the events the loader posts at start. Then prints what got registered.
 */
public class Launch
{
	/**
	 * Takes the first quoted value after modId and an equals sign; for modId = "rediscovered",
	 * group 1 is rediscovered.
	 */
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	public static final IEventBus MOD_BUS = BusBuilder.builder().build();
	/**
	 * Null until start runs and set anew for each mod found, so afterwards it holds the last one;
	 * print filters by that mod's id.
	 */
	private static ModContainer container;

	public static void main(String[] args) throws Exception
	{
		start();
		// Only the exact pair of --data and a folder generates; any other arguments, including
		// --data alone, print instead.
		if (args.length == 2 && args[0].equals("--data"))
			generate(Path.of(args[1]));
		else
			print();
	}

	/** A client data run. */
	public static void generate(Path folder)
	{
		DataGenerator generator = new DataGenerator(folder);
		// Listeners of this event add the providers, so the event is posted before run; running
		// first would write nothing from them.
		MOD_BUS.post(new GatherDataEvent.Client(generator));
		generator.run();
	}

	/** Loads the mods once; later calls return the same container. */
	public static synchronized ModContainer start() throws Exception
	{
		// A second call returns here and posts no event twice.
		if (container != null)
			return container;
		Bootstrap.bootStrap();
		for (URL url : java.util.Collections.list(Launch.class.getClassLoader().getResources("META-INF/neoforge.mods.toml")))
		{
			// A metadata file with no modId match is skipped, so its classes are neither scanned
			// nor constructed.
			Matcher matcher = MOD_ID.matcher(new String(url.openStream().readAllBytes()));
			if (!matcher.find())
				continue;
			String modId = matcher.group(1);
			List<Class<?>> classes = scan(url);
			ModList.get().addMod(modId, classes);
			container = new ModContainer(modId);
			// A @Mod class needs a public constructor taking the bus and the container; otherwise
			// getConstructor throws and start fails.
			for (Class<?> c : classes)
				if (c.isAnnotationPresent(Mod.class))
					c.getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, container);
			for (Class<?> c : classes)
				if (c.isAnnotationPresent(EventBusSubscriber.class))
				{
					MOD_BUS.register(c);
					NeoForge.EVENT_BUS.register(c);
				}
		}
		// These events are posted only after every mod is loaded, so each listener sees every
		// built-in registry once.
		for (Registry<?> registry : BuiltInRegistries.REGISTRIES)
			MOD_BUS.post(new RegisterEvent(registry));
		MOD_BUS.post(new EntityAttributeCreationEvent());
		MOD_BUS.post(new RegisterPayloadHandlersEvent());
		MOD_BUS.post(new FMLCommonSetupEvent());
		MOD_BUS.post(new FMLClientSetupEvent());
		MOD_BUS.post(new RegisterKeyMappingsEvent());
		MOD_BUS.post(new RegisterRangeSelectItemModelPropertyEvent(RangeSelectItemModelProperties.ID_MAPPER));
		MOD_BUS.post(new RegisterMenuScreensEvent());
		BuiltInRegistries.CREATIVE_MODE_TAB.listElements().forEach(tab ->
		{
			// Each tab's event starts from its vanilla entries, and whatever the listeners add is
			// appended to the tab's display items.
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab.key(), tab.value().vanillaEntries());
			MOD_BUS.post(event);
			tab.value().getDisplayItems().addAll(event.getEntries());
		});
		// The client registers its pipelines and reload listeners, then runs its first reload.
		MOD_BUS.post(new RegisterRenderPipelinesEvent());
		// The listeners gathered by the event are added to the client, so the reload on the next
		// line runs them too.
		Minecraft.getInstance().reloadListeners.addAll(MOD_BUS.post(new AddClientReloadListenersEvent()).listeners.values());
		Minecraft.getInstance().reloadResources();
		return container;
	}

	/** Every class in the mod file that holds the metadata, loaded but not yet initialised. */
	private static List<Class<?>> scan(URL metadata) throws IOException, ClassNotFoundException
	{
		// Cutting the metadata path leaves the mod root:
		// jar:file:/m.jar!/META-INF/neoforge.mods.toml becomes jar:file:/m.jar!/, which the next
		// line opens as a zip file system; a plain directory URI becomes a path.
		URI uri = URI.create(metadata.toString().replace("META-INF/neoforge.mods.toml", ""));
		Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(URI.create(uri.toString().replaceFirst("!/$", "")), Map.of()).getPath("/") : Path.of(uri);
		List<String> names = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root))
		{
			// A path like a/b/C.class becomes a.b.C with either separator, and module-info is left
			// out.
			files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.contains("module-info")).forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.').replace('\\', '.')));
		}
		List<Class<?>> classes = new ArrayList<>();
		// Sorting by name keeps construction and registration in the same order on every run.
		for (String name : names.stream().sorted().toList())
			classes.add(Class.forName(name, false, Launch.class.getClassLoader()));
		return classes;
	}

	private static void print()
	{
		for (Registry<?> registry : Stream.concat(BuiltInRegistries.REGISTRIES.stream(), RegistryDataLoader.dataPackRegistries().stream()).toList())
		{
			// Only ids in the container's namespace are printed, and a registry with none is
			// skipped.
			List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(container.getModId())).map(Object::toString).toList();
			if (!ids.isEmpty())
				System.out.println(registry.key().identifier() + " (" + ids.size() + "): " + String.join(", ", ids));
		}
		RangeSelectItemModelProperties.ID_MAPPER.keySet().forEach(id -> System.out.println("range select property " + id));
		System.out.println("payloads: " + PayloadRegistrar.PAYLOADS.keySet());
		container.getConfigs().forEach((type, spec) -> spec.getValues().forEach((path, value) -> System.out.println("config " + type.name().toLowerCase() + " " + path + " = " + value.get())));
		BuiltInRegistries.CREATIVE_MODE_TAB.listElements().forEach(tab ->
		{
			List<String> entries = tab.value().getDisplayItems().stream().map(ItemStack::getItem).map(i -> BuiltInRegistries.ITEM.getKey(i).toString()).toList();
			System.out.println("tab " + tab.key().identifier() + ": " + String.join(", ", entries));
		});
	}
}
