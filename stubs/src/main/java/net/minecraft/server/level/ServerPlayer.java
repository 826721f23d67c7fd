// Stand-in for Minecraft's server-side player, with its advancement progress.
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player
{
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(ServerLevel level)
	{
		super(level);
	}

	public PlayerAdvancements getAdvancements()
	{
		return this.advancements;
	}

	public ServerLevel level()
	{
		return (ServerLevel) super.level();
	}
}
