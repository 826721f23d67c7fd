// Stand-in for Minecraft's game events, as far as the mod names them; the stand-in world has no listeners.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public class GameEvent
{
	public static final Holder<GameEvent> EAT = Holder.direct(new GameEvent());
	public static final Holder<GameEvent> ENTITY_MOUNT = Holder.direct(new GameEvent());
}
