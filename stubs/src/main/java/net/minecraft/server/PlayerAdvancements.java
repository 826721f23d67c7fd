// Stand-in for Minecraft's per-player advancement progress: the criteria granted so far.
package net.minecraft.server;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.Identifier;

public class PlayerAdvancements
{
	private final Set<String> granted = new LinkedHashSet<>();

	public boolean award(Identifier advancement, String criterion)
	{
		return this.granted.add(advancement + "/" + criterion);
	}

	public boolean isGranted(Identifier advancement, String criterion)
	{
		return this.granted.contains(advancement + "/" + criterion);
	}
}
