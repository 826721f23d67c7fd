// Stand-in for NeoForge's payload registrar: per payload id, how the receiving side reads and handles it.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar
{
	public static final Map<Identifier, BiConsumer<CustomPacketPayload, Player>> PAYLOADS = new LinkedHashMap<>();

	public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler)
	{
		this.playToServer(type, codec, handler);
	}

	/** Both directions alike; the handler gets the payload as the codec reads it back. */
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler)
	{
		PAYLOADS.put(type.id(), (payload, player) ->
		{
			ByteBuf buf = Unpooled.buffer();
			codec.encode(buf, (T) payload);
			handler.handle(codec.decode(buf), () -> player);
		});
	}
}
