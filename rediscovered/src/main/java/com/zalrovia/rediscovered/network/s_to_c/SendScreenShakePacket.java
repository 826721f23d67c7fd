/*
 * Keeps one client-side shake level that every received packet feeds. handle adds each amount,
 * onClientTick shrinks the level to nine tenths every tick, and onCameraAngles adds a random pitch
 * offset scaled by the current level.
 */
package com.zalrovia.rediscovered.network.s_to_c;

import com.zalrovia.rediscovered.RediscoveredMod;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Shakes add up, fade by a tenth each client tick and nod the camera up to shake / 20 degrees.
 */
@EventBusSubscriber(modid = RediscoveredMod.MODID, value = Dist.CLIENT)
public record SendScreenShakePacket(float amount) implements CustomPacketPayload
{
	public static final Type<SendScreenShakePacket> TYPE = new Type<>(RediscoveredMod.locate("screen_shake"));
	public static final StreamCodec<ByteBuf, SendScreenShakePacket> CODEC = StreamCodec.of((buf, packet) -> buf.writeFloat(packet.amount()), buf -> new SendScreenShakePacket(buf.readFloat()));
	/**
	 * Static and never reset, so shakes from several packets stack; e.g. two packets of 5 give 10,
	 * which is 9 after one tick and about 3.5 after ten.
	 */
	public static float shake;

	@Override
	public Type<SendScreenShakePacket> type()
	{
		return TYPE;
	}

	public static void handle(SendScreenShakePacket packet, IPayloadContext context)
	{
		shake += packet.amount();
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event)
	{
		shake *= 0.9F;
	}

	@SubscribeEvent
	public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event)
	{
		// Math.random() - 0.5 lies in [-0.5, 0.5), so a shake of 10 moves pitch by under 0.5
		// degrees either way.
		event.setPitch(event.getPitch() + (float) (Math.random() - 0.5D) * shake * 0.1F);
	}
}
