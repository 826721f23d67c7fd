/*
 * Stores the sender's right-click-dismount choice on the server as a player data attachment. The
 * codec carries one boolean, and handle writes it under CAN_RIGHT_CLICK_DISMOUNT_DRAGON on the
 * sending player.
 */
package com.zalrovia.rediscovered.network.c_to_s;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.registry.RediscoveredAttachmentTypes;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The client's right-click-dismount setting, kept on the sender for the dragon to read.
 */
public record UpdateDragonDismountConfigPacket(boolean canDismount) implements CustomPacketPayload
{
	public static final Type<UpdateDragonDismountConfigPacket> TYPE = new Type<>(RediscoveredMod.locate("update_dragon_dismount_config"));
	public static final StreamCodec<ByteBuf, UpdateDragonDismountConfigPacket> CODEC = StreamCodec.of((buf, packet) -> buf.writeBoolean(packet.canDismount()), buf -> new UpdateDragonDismountConfigPacket(buf.readBoolean()));

	@Override
	public Type<UpdateDragonDismountConfigPacket> type()
	{
		return TYPE;
	}

	public static void handle(UpdateDragonDismountConfigPacket packet, IPayloadContext context)
	{
		// Each packet overwrites the last value; until one arrives, the attachment reads as its
		// default, false.
		context.player().setData(RediscoveredAttachmentTypes.CAN_RIGHT_CLICK_DISMOUNT_DRAGON, packet.canDismount());
	}
}
