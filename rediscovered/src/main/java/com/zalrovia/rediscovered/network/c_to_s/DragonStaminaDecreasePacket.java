/*
 * Carries a stamina cost from a rider's client to the server. The codec moves the entity id and
 * the amount, and handle subtracts the amount only from a red dragon offspring steered by the
 * sender.
 */
package com.zalrovia.rediscovered.network.c_to_s;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * What a tick of ridden flight cost, as the rider's client worked it out: taken from the stamina
 * of the dragon the sender steers, down to 0.
 */
public record DragonStaminaDecreasePacket(int entityId, float amount) implements CustomPacketPayload
{
	public static final Type<DragonStaminaDecreasePacket> TYPE = new Type<>(RediscoveredMod.locate("dragon_stamina_decrease"));
	/**
	 * The int is written before the float, and the reader takes them back in that same order.
	 */
	public static final StreamCodec<ByteBuf, DragonStaminaDecreasePacket> CODEC = StreamCodec.of((buf, packet) ->
	{
		buf.writeInt(packet.entityId());
		buf.writeFloat(packet.amount());
	}, buf -> new DragonStaminaDecreasePacket(buf.readInt(), buf.readFloat()));

	@Override
	public Type<DragonStaminaDecreasePacket> type()
	{
		return TYPE;
	}

	public static void handle(DragonStaminaDecreasePacket packet, IPayloadContext context)
	{
		// An unknown id gives no entity and fails the instanceof, so nothing happens; e.g. stamina
		// 0.3 minus 0.5 is held at 0.
		if (context.player().level().getEntity(packet.entityId()) instanceof RedDragonOffspringEntity dragon && dragon.getControllingPassenger() == context.player())
			dragon.setStamina(Math.max(0.0F, dragon.getStamina() - packet.amount()));
	}
}
