// Stand-in for Minecraft's registry access: the built-in registries plus a server's structure registry with the vanilla structures.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;

public class RegistryAccess implements HolderLookup.Provider
{
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	public RegistryAccess()
	{
		BuiltInRegistries.REGISTRIES.forEach(registry -> this.registries.put(registry.key(), registry));
		Registry<Structure> structures = new Registry<>(Registries.STRUCTURE);
		structures.register(BuiltinStructures.TRAIL_RUINS, new Structure());
		this.registries.put(Registries.STRUCTURE, structures);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key)
	{
		return Optional.ofNullable((Registry<T>) this.registries.get(key));
	}
}
