// Stand-in for Minecraft's sound event: an id that the client plays a sound for.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location)
{
	public static SoundEvent createVariableRangeEvent(Identifier location)
	{
		return new SoundEvent(location);
	}
}
