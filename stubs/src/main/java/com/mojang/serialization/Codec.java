// Stand-in for Mojang's serialization library: a codec that turns values into JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public interface Codec<A>
{
	Codec<Boolean> BOOL = primitive("a boolean", JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, JsonPrimitive::new);
	Codec<Byte> BYTE = primitive("a number", JsonPrimitive::isNumber, json -> json.getAsNumber().byteValue(), JsonPrimitive::new);
	Codec<Short> SHORT = primitive("a number", JsonPrimitive::isNumber, json -> json.getAsNumber().shortValue(), JsonPrimitive::new);
	Codec<Integer> INT = primitive("a number", JsonPrimitive::isNumber, json -> json.getAsNumber().intValue(), JsonPrimitive::new);
	Codec<Long> LONG = primitive("a number", JsonPrimitive::isNumber, json -> json.getAsNumber().longValue(), JsonPrimitive::new);
	Codec<Float> FLOAT = primitive("a number", JsonPrimitive::isNumber, json -> json.getAsNumber().floatValue(), JsonPrimitive::new);
	Codec<Double> DOUBLE = primitive("a number", JsonPrimitive::isNumber, json -> json.getAsNumber().doubleValue(), JsonPrimitive::new);
	Codec<String> STRING = primitive("a string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);

	DataResult<JsonElement> encode(A input);

	DataResult<A> decode(JsonElement input);

	@SuppressWarnings("unchecked")
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input)
	{
		// Any ops other than JsonOps gives an error result here, where the library encodes to any
		// DynamicOps format; parse below likewise checks only whether the input is a JsonElement
		// and uses ops just in its message.
		return ops instanceof JsonOps ? (DataResult<T>) this.encode(input) : DataResult.error(() -> "Only JSON is supported, not " + ops);
	}

	default <T> DataResult<A> parse(DynamicOps<T> ops, T input)
	{
		return input instanceof JsonElement json ? this.decode(json) : DataResult.error(() -> "Only JSON is supported, not " + ops);
	}

	static <A> Codec<A> ofJson(Function<? super A, ? extends DataResult<JsonElement>> encoder, Function<? super JsonElement, ? extends DataResult<A>> decoder)
	{
		return new Codec<>()
		{
			@Override
			public DataResult<JsonElement> encode(A input)
			{
				return encoder.apply(input);
			}

			@Override
			public DataResult<A> decode(JsonElement input)
			{
				return decoder.apply(input);
			}
		};
	}

	private static <P> Codec<P> primitive(String kind, Predicate<JsonPrimitive> test, Function<JsonPrimitive, P> read, Function<P, JsonPrimitive> write)
	{
		return ofJson(value -> value == null ? DataResult.error(() -> "Cannot write null as " + kind) : DataResult.success(write.apply(value)), json -> json instanceof JsonPrimitive primitive && test.test(primitive) ? DataResult.success(read.apply(primitive)) : DataResult.error(() -> "Not " + kind + ": " + json));
	}

	static <A> Codec<A> unit(A value)
	{
		return MapCodec.unit(value).codec();
	}

	static <A> Codec<A> unit(Supplier<A> value)
	{
		return MapCodec.unit(value).codec();
	}

	static <E> Codec<List<E>> list(Codec<E> elementCodec)
	{
		return ofJson(list ->
		{
			JsonArray array = new JsonArray();
			for (E element : list)
			{
				DataResult<JsonElement> result = elementCodec.encode(element);
				if (result.isError())
				{
					return result;
				}
				array.add(result.getOrThrow());
			}
			return DataResult.success(array);
		}, json ->
		{
			if (!(json instanceof JsonArray array))
			{
				return DataResult.error(() -> "Not a list: " + json);
			}
			List<E> values = new ArrayList<>();
			List<String> errors = new ArrayList<>();
			for (JsonElement element : array)
			{
				elementCodec.decode(element).ifSuccess(values::add).ifError(error -> errors.add(error.message()));
			}
			List<E> result = Collections.unmodifiableList(values);
			return errors.isEmpty() ? DataResult.success(result) : DataResult.error(() -> String.join("; ", errors), result);
		});
	}

	static <L, R> Codec<Either<L, R>> either(Codec<L> leftCodec, Codec<R> rightCodec)
	{
		return ofJson(either -> either.map(leftCodec::encode, rightCodec::encode), json ->
		{
			DataResult<L> left = leftCodec.decode(json);
			if (left.isSuccess())
			{
				return left.map(Either::<L, R>left);
			}
			DataResult<R> right = rightCodec.decode(json);
			if (right.isSuccess())
			{
				return right.map(Either::<L, R>right);
			}
			return DataResult.error(() -> "Neither alternative matched: " + left.error().get().message() + "; " + right.error().get().message());
		});
	}

	default Codec<List<A>> listOf()
	{
		return list(this);
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from)
	{
		return ofJson(value -> this.encode(from.apply(value)), json -> this.decode(json).map(to));
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from)
	{
		return this.flatXmap(to, value -> DataResult.success(from.apply(value)));
	}

	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from)
	{
		return ofJson(value -> from.apply(value).<A>map(a -> a).flatMap(this::encode), json -> this.decode(json).flatMap(a -> to.apply(a).<S>map(s -> s)));
	}

	default Codec<A> validate(Function<? super A, ? extends DataResult<A>> checker)
	{
		return this.flatXmap(checker, checker);
	}

	default Codec<A> orElse(A value)
	{
		return ofJson(this::encode, json -> DataResult.success(this.decode(json).result().orElse(value)));
	}

	default MapCodec<A> fieldOf(String name)
	{
		return MapCodec.ofJson((value, map) -> this.encode(value).mapError(message -> name + ": " + message).map(json ->
		{
			map.add(name, json);
			return map;
		}), map ->
		{
			JsonElement json = map.get(name);
			return json == null ? DataResult.error(() -> "Missing field " + name) : this.decode(json).mapError(message -> name + ": " + message);
		});
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name)
	{
		MapCodec<A> field = this.fieldOf(name);
		return MapCodec.ofJson((value, map) -> value.isPresent() ? field.encode(value.get(), map) : DataResult.success(map), map ->
		{
			JsonElement json = map.get(name);
			return json == null || json.isJsonNull() ? DataResult.success(Optional.empty()) : field.decode(map).map(Optional::of);
		});
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue)
	{
		return this.optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
	}

	default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec)
	{
		return this.dispatch("type", type, codec);
	}

	default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec)
	{
		return this.dispatchMap(typeKey, type, codec).codec();
	}

	@SuppressWarnings("unchecked")
	default <E> MapCodec<E> dispatchMap(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec)
	{
		MapCodec<A> typeField = this.fieldOf(typeKey);
		Function<A, DataResult<MapCodec<E>>> lookup = key -> Optional.ofNullable((MapCodec<E>) codec.apply(key)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No codec for type " + key));
		return MapCodec.ofJson((value, map) ->
		{
			A key = type.apply(value);
			return lookup.apply(key).flatMap(elementCodec -> typeField.encode(key, map).flatMap(m -> elementCodec.encode(value, m)));
		}, map -> typeField.decode(map).flatMap(lookup).flatMap(elementCodec -> elementCodec.decode(map)));
	}
}
