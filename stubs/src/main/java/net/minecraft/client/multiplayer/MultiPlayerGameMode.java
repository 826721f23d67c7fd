// Stand-in for Minecraft's client game mode: a menu button click reaches the server player's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public class MultiPlayerGameMode
{
	public void handleInventoryButtonClick(int containerId, int buttonId)
	{
		ServerPlayer player = ClientPacketDistributor.connectedPlayer;
		if (player.containerMenu != null && player.containerMenu.containerId == containerId && player.containerMenu.stillValid(player))
			player.containerMenu.clickMenuButton(player, buttonId);
	}
}
