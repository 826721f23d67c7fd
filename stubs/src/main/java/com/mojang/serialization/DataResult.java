// Stand-in for Mojang's serialization library: the outcome of encoding or decoding, either a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Holds a value or an error with an optional partial value, and no lifecycle, unlike the library's
 * DataResult, which tracks one on every result.
 */
public final class DataResult<R>
{
	private final R value;
	private final Error<R> error;

	private DataResult(R value, Error<R> error)
	{
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result)
	{
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message)
	{
		return new DataResult<>(null, new Error<>(message, Optional.empty()));
	}

	public static <R> DataResult<R> error(Supplier<String> message, R partialResult)
	{
		return new DataResult<>(null, new Error<>(message, Optional.ofNullable(partialResult)));
	}

	public Optional<R> result()
	{
		return this.error == null ? Optional.ofNullable(this.value) : Optional.empty();
	}

	public Optional<Error<R>> error()
	{
		return Optional.ofNullable(this.error);
	}

	public boolean isSuccess()
	{
		return this.error == null;
	}

	public boolean isError()
	{
		return this.error != null;
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function)
	{
		return this.error == null ? success(function.apply(this.value)) : new DataResult<>(null, new Error<>(this.error.messageSupplier(), this.error.partialValue().map(function)));
	}

	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function)
	{
		// An error drops its partial value here without applying the function, whereas the
		// library's DataResult applies the function to a partial value and keeps what it yields.
		return this.error == null ? function.apply(this.value) : error(this.error.messageSupplier());
	}

	public DataResult<R> mapError(UnaryOperator<String> function)
	{
		return this.error == null ? this : new DataResult<>(null, new Error<>(() -> function.apply(this.error.message()), this.error.partialValue()));
	}

	public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E
	{
		if (this.error != null)
		{
			throw exception.apply(this.error.message());
		}
		return this.value;
	}

	public R getOrThrow()
	{
		return this.getOrThrow(IllegalStateException::new);
	}

	public Optional<R> resultOrPartial(Consumer<String> onError)
	{
		if (this.error == null)
		{
			return this.result();
		}
		onError.accept(this.error.message());
		return this.error.partialValue();
	}

	public DataResult<R> ifSuccess(Consumer<? super R> consumer)
	{
		if (this.error == null)
		{
			consumer.accept(this.value);
		}
		return this;
	}

	public DataResult<R> ifError(Consumer<? super Error<R>> consumer)
	{
		this.error().ifPresent(consumer);
		return this;
	}

	@Override
	public String toString()
	{
		return this.error == null ? "DataResult[" + this.value + "]" : "DataResult.Error[" + this.error.message() + "]";
	}

	public record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue)
	{
		public String message()
		{
			return this.messageSupplier.get();
		}
	}
}
