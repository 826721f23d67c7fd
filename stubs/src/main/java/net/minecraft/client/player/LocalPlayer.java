// Stand-in for Minecraft's local player: the client's own player, whose input this client owns.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player
{
	public LocalPlayer(ClientLevel level)
	{
		super(level);
	}

	@Override
	protected boolean isLocalClientAuthoritative()
	{
		return true;
	}
}
