// Stand-in for Minecraft's stream decoder.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T>
{
	T decode(I buf);
}
