// Stand-in for NeoForge's client event in which mods add their key mappings to the options.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent
{
	public void register(KeyMapping key)
	{
		KeyMapping.ALL.add(key);
	}
}
