// Stand-in for Minecraft's byte buffer: Minecraft's reads and writes over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf
{
	protected final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source)
	{
		this.source = source;
	}

	public ByteBuf writeInt(int value)
	{
		return this.source.writeInt(value);
	}

	public int readInt()
	{
		return this.source.readInt();
	}
}
