// Stand-in for NeoForge's data attachment type: a value every holder has, starting from a default.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public class AttachmentType<T>
{
	private final Supplier<T> defaultValue;

	private AttachmentType(Supplier<T> defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public T defaultValue()
	{
		return this.defaultValue.get();
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValue)
	{
		return new Builder<>(defaultValue);
	}

	public static class Builder<T>
	{
		private final Supplier<T> defaultValue;

		private Builder(Supplier<T> defaultValue)
		{
			this.defaultValue = defaultValue;
		}

		public AttachmentType<T> build()
		{
			return new AttachmentType<>(this.defaultValue);
		}
	}
}
