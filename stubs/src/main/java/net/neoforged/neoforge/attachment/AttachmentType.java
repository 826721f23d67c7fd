// Stand-in for NeoForge's data attachment type: a value every holder has, from a default on.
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
		return () -> new AttachmentType<>(defaultValue);
	}

	public interface Builder<T>
	{
		AttachmentType<T> build();
	}
}
