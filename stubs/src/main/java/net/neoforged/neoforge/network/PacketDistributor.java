// Stand-in for NeoForge's packet distributor on the server.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor
{
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload)
	{
		// Runs the handler in process, whereas NeoForge sends it over the network.
		PayloadRegistrar.PAYLOADS.get(payload.type().id()).accept(payload, player);
	}
}
