/*
 * A client-to-server payload that lets a rider's client drive a dragon's facing. The codec writes
 * the id, four angles and the hover flag in field order and reads them back the same way, so a new
 * field means changing both halves. handle applies it only to a red dragon offspring whose
 * controlling passenger is the sender.
 */
package com.zalrovia.rediscovered.network.c_to_s;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The rider's client turned the dragon: the server takes its rotations and whether it hovers.
 */
public record DragonRotationPacket(int entityId, float xRot, float yRot, float yBodyRot, float yHeadRot, boolean hovering) implements CustomPacketPayload
{
	public static final Type<DragonRotationPacket> TYPE = new Type<>(RediscoveredMod.locate("dragon_rotation"));
	public static final StreamCodec<ByteBuf, DragonRotationPacket> CODEC = StreamCodec.of((buf, packet) ->
	{
		buf.writeInt(packet.entityId());
		buf.writeFloat(packet.xRot());
		buf.writeFloat(packet.yRot());
		buf.writeFloat(packet.yBodyRot());
		buf.writeFloat(packet.yHeadRot());
		buf.writeBoolean(packet.hovering());
	}, buf -> new DragonRotationPacket(buf.readInt(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readBoolean()));

	@Override
	public Type<DragonRotationPacket> type()
	{
		return TYPE;
	}

	public static void handle(DragonRotationPacket packet, IPayloadContext context)
	{
		if (context.player().level().getEntity(packet.entityId()) instanceof RedDragonOffspringEntity dragon && dragon.getControllingPassenger() == context.player())
		{
			// Taking the rider's angles keeps the server's dragon facing where the client steered
			// it.
			dragon.setXRot(packet.xRot());
			dragon.setYRot(packet.yRot());
			dragon.setYBodyRot(packet.yBodyRot());
			dragon.setYHeadRot(packet.yHeadRot());
			dragon.hoverAnim.play(packet.hovering());
		}
	}
}
