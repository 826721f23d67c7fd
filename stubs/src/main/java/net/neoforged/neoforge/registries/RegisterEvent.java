// Stand-in for NeoForge's registration event: posted on the mod bus once for each registry.
package net.neoforged.neoforge.registries;

import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent
{
	private final Registry<?> registry;

	public RegisterEvent(Registry<?> registry)
	{
		this.registry = registry;
	}

	public ResourceKey<? extends Registry<?>> getRegistryKey()
	{
		return this.registry.key();
	}

	public Registry<?> getRegistry()
	{
		return this.registry;
	}

	@SuppressWarnings("unchecked")
	public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer)
	{
		if (this.registry.key().equals(key))
		{
			Registry<T> target = (Registry<T>) this.registry;
			consumer.accept((id, value) -> Registry.register(target, id, value));
		}
	}

	@FunctionalInterface
	public interface RegisterHelper<T>
	{
		void register(Identifier id, T value);
	}
}
