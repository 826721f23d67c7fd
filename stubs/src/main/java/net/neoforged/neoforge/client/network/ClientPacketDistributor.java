// Stand-in for NeoForge's client packet distributor; the server side sees the player this client joined as.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor
{
	/** The server-side player of this client's connection; the host sets it when the client joins. */
	public static ServerPlayer connectedPlayer;

	public static void sendToServer(CustomPacketPayload payload)
	{
		PayloadRegistrar.deliver(payload, connectedPlayer, false);
	}
}
