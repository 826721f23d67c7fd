// Stand-in for Mojang's DataFixerUpper utilities: a value that is one of two alternatives, left or right.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class Either<L, R>
{
	private final boolean isLeft;
	private final Object value;

	private Either(boolean isLeft, Object value)
	{
		this.isLeft = isLeft;
		this.value = value;
	}

	public static <L, R> Either<L, R> left(L value)
	{
		return new Either<>(true, value);
	}

	public static <L, R> Either<L, R> right(R value)
	{
		return new Either<>(false, value);
	}

	/**
	 * In this stub a null left value gives an empty Optional; the library's Optional.of would
	 * throw instead.
	 */
	public Optional<L> left()
	{
		return this.isLeft ? Optional.ofNullable((L) this.value) : Optional.empty();
	}

	public Optional<R> right()
	{
		return this.isLeft ? Optional.empty() : Optional.ofNullable((R) this.value);
	}

	public <C> C map(Function<? super L, ? extends C> leftFunction, Function<? super R, ? extends C> rightFunction)
	{
		return this.isLeft ? leftFunction.apply((L) this.value) : rightFunction.apply((R) this.value);
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Either<?, ?> either && this.isLeft == either.isLeft && Objects.equals(this.value, either.value);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.isLeft, this.value);
	}

	@Override
	public String toString()
	{
		return (this.isLeft ? "Left[" : "Right[") + this.value + "]";
	}
}
