// Stand-in for Minecraft's basic stream codecs over a netty buffer.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs
{
	StreamCodec<ByteBuf, Float> FLOAT = new StreamCodec<>()
	{
		@Override
		public Float decode(ByteBuf buf)
		{
			return buf.readFloat();
		}

		@Override
		public void encode(ByteBuf buf, Float value)
		{
			buf.writeFloat(value);
		}
	};
}
