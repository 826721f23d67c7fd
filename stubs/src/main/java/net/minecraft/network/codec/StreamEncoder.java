// Stand-in for Minecraft's stream encoder.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T>
{
	void encode(O buf, T value);
}
