/*
 * An empty client-to-server payload: the codec writes nothing and reads back a new instance. On
 * the server, handle checks that the sender rides a red dragon offspring, makes the sender get
 * off, and then lets the dragon handle its owner leaving.
 */
package com.zalrovia.rediscovered.network.c_to_s;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The rider pressed the dismount key: the sender gets off the dragon it rides.
 */
public record DismountDragonPacket() implements CustomPacketPayload
{
	public static final Type<DismountDragonPacket> TYPE = new Type<>(RediscoveredMod.locate("dismount_dragon"));
	public static final StreamCodec<ByteBuf, DismountDragonPacket> CODEC = StreamCodec.of((buf, packet) ->
	{
	}, buf -> new DismountDragonPacket());

	@Override
	public Type<DismountDragonPacket> type()
	{
		return TYPE;
	}

	public static void handle(DismountDragonPacket packet, IPayloadContext context)
	{
		Player player = context.player();
		if (player.getVehicle() instanceof RedDragonOffspringEntity dragon)
		{
			// Runs first, so the dragon handles the dismount with the player already off it.
			player.stopRiding();
			dragon.tryHandleOwnerDismount(player);
		}
	}
}
