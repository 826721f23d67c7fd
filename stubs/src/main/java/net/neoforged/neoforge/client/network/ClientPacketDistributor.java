// Stand-in for NeoForge's client packet distributor.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor
{
	/** Set by the host when the client joins. */
	public static ServerPlayer connectedPlayer;

	public static void sendToServer(CustomPacketPayload payload)
	{
		PayloadRegistrar.PAYLOADS.get(payload.type().id()).accept(payload, connectedPlayer);
	}
}
