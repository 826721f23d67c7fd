/*
 * Registers the mod's network payloads and wraps sending them. NeoForge fires the registration
 * event and register ties each payload type to its stream codec and handler: one goes to clients
 * and five go to the server. The send helpers are used from the side each payload starts on,
 * sendToServer from the client and sendToClient from the server to a single player.
 */
package com.zalrovia.rediscovered.network;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.network.c_to_s.DismountDragonPacket;
import com.zalrovia.rediscovered.network.c_to_s.DragonFlightStatusPacket;
import com.zalrovia.rediscovered.network.c_to_s.DragonRotationPacket;
import com.zalrovia.rediscovered.network.c_to_s.DragonStaminaDecreasePacket;
import com.zalrovia.rediscovered.network.c_to_s.UpdateDragonDismountConfigPacket;
import com.zalrovia.rediscovered.network.s_to_c.SendScreenShakePacket;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = RediscoveredMod.MODID)
public class PacketHandler
{
	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event)
	{
		// Both sides must register the same version string for these payloads to be accepted.
		PayloadRegistrar registrar = event.registrar("1");
		registrar.playToClient(SendScreenShakePacket.TYPE, SendScreenShakePacket.CODEC, SendScreenShakePacket::handle);
		registrar.playToServer(DismountDragonPacket.TYPE, DismountDragonPacket.CODEC, DismountDragonPacket::handle);
		registrar.playToServer(DragonFlightStatusPacket.TYPE, DragonFlightStatusPacket.CODEC, DragonFlightStatusPacket::handle);
		registrar.playToServer(DragonRotationPacket.TYPE, DragonRotationPacket.CODEC, DragonRotationPacket::handle);
		registrar.playToServer(DragonStaminaDecreasePacket.TYPE, DragonStaminaDecreasePacket.CODEC, DragonStaminaDecreasePacket::handle);
		registrar.playToServer(UpdateDragonDismountConfigPacket.TYPE, UpdateDragonDismountConfigPacket.CODEC, UpdateDragonDismountConfigPacket::handle);
	}

	public static void sendToServer(CustomPacketPayload payload)
	{
		// Must only run on the client, since this distributor sits in NeoForge's client package.
		ClientPacketDistributor.sendToServer(payload);
	}

	public static void sendToClient(CustomPacketPayload payload, ServerPlayer player)
	{
		PacketDistributor.sendToPlayer(player, payload);
	}
}
