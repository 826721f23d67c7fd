/*
 * A client-to-server payload with an entity id and a flight flag, written as an int then a boolean
 * and read in that order. handle looks the id up in the sender's level and changes flight only on
 * a red dragon offspring whose controlling passenger is the sender.
 */
package com.zalrovia.rediscovered.network.c_to_s;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The rider takes off or lands: the server sets the flight of the dragon the sender steers.
 */
public record DragonFlightStatusPacket(int entityId, boolean flying) implements CustomPacketPayload
{
	public static final Type<DragonFlightStatusPacket> TYPE = new Type<>(RediscoveredMod.locate("dragon_flight_status"));
	public static final StreamCodec<ByteBuf, DragonFlightStatusPacket> CODEC = StreamCodec.of((buf, packet) ->
	{
		buf.writeInt(packet.entityId());
		buf.writeBoolean(packet.flying());
	}, buf -> new DragonFlightStatusPacket(buf.readInt(), buf.readBoolean()));

	@Override
	public Type<DragonFlightStatusPacket> type()
	{
		return TYPE;
	}

	public static void handle(DragonFlightStatusPacket packet, IPayloadContext context)
	{
		// A stale or wrong id finds nothing or another entity, and the packet is then dropped
		// without effect.
		if (context.player().level().getEntity(packet.entityId()) instanceof RedDragonOffspringEntity dragon && dragon.getControllingPassenger() == context.player())
			dragon.setFlying(packet.flying());
	}
}
