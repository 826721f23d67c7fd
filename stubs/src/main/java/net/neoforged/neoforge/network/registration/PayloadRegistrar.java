// Stand-in for NeoForge's payload registrar; it keeps each payload's codec and handler, and delivers sent payloads to them.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar
{
	public static final Map<Identifier, Entry<?>> PAYLOADS = new LinkedHashMap<>();

	public record Entry<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient)
	{
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler)
	{
		PAYLOADS.put(type.id(), new Entry<>(codec, handler, true));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler)
	{
		PAYLOADS.put(type.id(), new Entry<>(codec, handler, false));
		return this;
	}

	/** Writes the payload to a buffer, reads it back and hands it to its handler on the other side. */
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void deliver(T payload, Player player, boolean toClient)
	{
		Entry<T> entry = (Entry<T>) PAYLOADS.get(payload.type().id());
		if (entry == null || entry.toClient() != toClient)
			throw new IllegalStateException("No " + (toClient ? "clientbound" : "serverbound") + " payload " + payload.type().id());
		ByteBuf buf = Unpooled.buffer();
		entry.codec().encode(buf, payload);
		entry.handler().handle(entry.codec().decode(buf), () -> player);
	}
}
