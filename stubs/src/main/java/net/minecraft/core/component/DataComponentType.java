// Stand-in for Minecraft's data component type: a key for one typed value on a stack.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public class DataComponentType<T>
{
	private final Codec<T> codec;

	private DataComponentType(Codec<T> codec)
	{
		this.codec = codec;
	}

	public Codec<T> codec()
	{
		return this.codec;
	}

	public static <T> Builder<T> builder()
	{
		return new Builder<>();
	}

	public static class Builder<T>
	{
		private Codec<T> codec;

		public Builder<T> persistent(Codec<T> codec)
		{
			this.codec = codec;
			return this;
		}

		public DataComponentType<T> build()
		{
			return new DataComponentType<>(this.codec);
		}
	}
}
