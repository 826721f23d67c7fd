// Stand-in for Minecraft's holder set: a plain list of holders.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public record HolderSet<T>(List<Holder<T>> contents)
{
	@SafeVarargs
	public static <T> HolderSet<T> direct(Holder<T>... holders)
	{
		return new HolderSet<>(List.of(holders));
	}

	public Stream<Holder<T>> stream()
	{
		return this.contents.stream();
	}

	public int size()
	{
		return this.contents.size();
	}

	public boolean contains(Holder<T> holder)
	{
		return this.contents.contains(holder);
	}
}
