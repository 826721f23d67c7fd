// Stand-in for Mojang's serialization library: a codec that writes a value as some fields of a JSON object and reads it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A>
{
	/**
	 * Encoders write into the JsonObject they are given and decoders read a JsonObject, in place
	 * of the library's RecordBuilder output and MapLike input over any DynamicOps.
	 */
	public abstract DataResult<JsonObject> encode(A input, JsonObject prefix);

	public abstract DataResult<A> decode(JsonObject input);

	public static <A> MapCodec<A> ofJson(BiFunction<? super A, JsonObject, DataResult<JsonObject>> encoder, Function<JsonObject, ? extends DataResult<A>> decoder)
	{
		return new MapCodec<>()
		{
			@Override
			public DataResult<JsonObject> encode(A input, JsonObject prefix)
			{
				return encoder.apply(input, prefix);
			}

			@Override
			public DataResult<A> decode(JsonObject input)
			{
				return decoder.apply(input);
			}
		};
	}

	public static <A> MapCodec<A> unit(A value)
	{
		return unit(() -> value);
	}

	public static <A> MapCodec<A> unit(Supplier<A> value)
	{
		return ofJson((input, map) -> DataResult.success(map), map -> DataResult.success(value.get()));
	}

	public Codec<A> codec()
	{
		return Codec.ofJson(value -> this.encode(value, new JsonObject()).<JsonElement>map(object -> object), json -> json instanceof JsonObject object ? this.decode(object) : DataResult.error(() -> "Not a JSON object: " + json));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter)
	{
		return RecordCodecBuilder.of(getter, this);
	}

	public MapCodec<A> fieldOf(String name)
	{
		return this.codec().fieldOf(name);
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from)
	{
		return ofJson((value, map) -> this.encode(from.apply(value), map), map -> this.decode(map).map(to));
	}

	public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from)
	{
		return ofJson((value, map) -> from.apply(value).<A>map(a -> a).flatMap(a -> this.encode(a, map)), map -> this.decode(map).flatMap(a -> to.apply(a).<S>map(s -> s)));
	}

	public MapCodec<A> validate(Function<? super A, ? extends DataResult<A>> checker)
	{
		return this.flatXmap(checker, checker);
	}
}
