package com.zalrovia.rediscovered.network.s_to_c;

import com.zalrovia.rediscovered.RediscoveredMod;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.util.RandomSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Shakes the receiving client's camera. Shakes add up and fade by a tenth each client tick; the
 * camera turns by up to a twentieth of the shake in degrees, each way.
 */
@EventBusSubscriber(modid = RediscoveredMod.MODID, value = Dist.CLIENT)
public record SendScreenShakePacket(float amount) implements CustomPacketPayload
{
	public static final Type<SendScreenShakePacket> TYPE = new Type<>(RediscoveredMod.locate("screen_shake"));
	public static final StreamCodec<ByteBuf, SendScreenShakePacket> CODEC = StreamCodec.composite(ByteBufCodecs.FLOAT, SendScreenShakePacket::amount, SendScreenShakePacket::new);
	private static final RandomSource RANDOM = RandomSource.create();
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
		event.setYaw(event.getYaw() + (RANDOM.nextFloat() - 0.5F) * shake * 0.1F);
		event.setPitch(event.getPitch() + (RANDOM.nextFloat() - 0.5F) * shake * 0.1F);
	}
}
