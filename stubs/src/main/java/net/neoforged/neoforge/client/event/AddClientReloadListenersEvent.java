// Stand-in for NeoForge's client reload-listener event, posted on the mod bus before the client's first resource reload.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddClientReloadListenersEvent extends Event implements IModBusEvent
{
	public final Map<Identifier, PreparableReloadListener> listeners = new LinkedHashMap<>();

	public void addListener(Identifier key, PreparableReloadListener listener)
	{
		this.listeners.put(key, listener);
	}
}
