// Stand-in for the registrar library's registrar: a named entry and the pointer that reaches it once registered.
package com.zalrovia.structure_gel.api.registry.registrar;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class Registrar
{
	public static class Pointer<T> implements Supplier<T>
	{
		private final ResourceKey<T> key;
		private Holder<T> holder;

		Pointer(ResourceKey<T> key)
		{
			this.key = key;
		}

		void bind(Holder<T> holder)
		{
			this.holder = holder;
		}

		public ResourceKey<T> getKey()
		{
			return this.key;
		}

		public Holder<T> getHolder()
		{
			if (this.holder == null)
				throw new IllegalStateException("Pointer " + this.key.identifier() + " is not registered yet");
			return this.holder;
		}

		@Override
		public T get()
		{
			return this.getHolder().value();
		}
	}
}
