// Stand-in for Mojang's serialization library: builds a codec for a record, one JSON field per component.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F>
{
	private final BiFunction<O, JsonObject, DataResult<JsonObject>> encoder;
	private final Function<JsonObject, DataResult<F>> decoder;

	private RecordCodecBuilder(BiFunction<O, JsonObject, DataResult<JsonObject>> encoder, Function<JsonObject, DataResult<F>> decoder)
	{
		this.encoder = encoder;
		this.decoder = decoder;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec)
	{
		return new RecordCodecBuilder<>((object, map) -> codec.encode(getter.apply(object), map), codec::decode);
	}

	public static <O, F> RecordCodecBuilder<O, F> point(F value)
	{
		return new RecordCodecBuilder<>((object, map) -> DataResult.success(map), map -> DataResult.success(value));
	}

	public static <O> Instance<O> instance()
	{
		return new Instance<>();
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder)
	{
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder)
	{
		RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
		return MapCodec.ofJson(built.encoder, built.decoder);
	}

	// Writes every field in order; reads every field, reporting all failures together, then builds the value.
	@SafeVarargs
	static <O, R> RecordCodecBuilder<O, R> combine(Function<Object[], R> constructor, RecordCodecBuilder<O, ?>... fields)
	{
		return new RecordCodecBuilder<>((object, map) ->
		{
			DataResult<JsonObject> result = DataResult.success(map);
			for (RecordCodecBuilder<O, ?> field : fields)
			{
				result = result.flatMap(m -> field.encoder.apply(object, m));
			}
			return result;
		}, map ->
		{
			Object[] values = new Object[fields.length];
			List<String> errors = new ArrayList<>();
			for (int i = 0; i < fields.length; i++)
			{
				values[i] = fields[i].decoder.apply(map).resultOrPartial(errors::add).orElse(null);
			}
			return errors.isEmpty() ? DataResult.success(constructor.apply(values)) : DataResult.error(() -> String.join("; ", errors));
		});
	}

	/**
	 * Offers only point and group of up to eight fields, where the library's Instance is a full
	 * applicative with methods such as map and ap as well.
	 */
	public static final class Instance<O>
	{
		public <F> RecordCodecBuilder<O, F> point(F value)
		{
			return RecordCodecBuilder.point(value);
		}

		public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1)
		{
			return new Products.P1<>(t1);
		}

		public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2)
		{
			return new Products.P2<>(t1, t2);
		}

		public <T1, T2, T3> Products.P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3)
		{
			return new Products.P3<>(t1, t2, t3);
		}

		public <T1, T2, T3, T4> Products.P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4)
		{
			return new Products.P4<>(t1, t2, t3, t4);
		}

		public <T1, T2, T3, T4, T5> Products.P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5)
		{
			return new Products.P5<>(t1, t2, t3, t4, t5);
		}

		public <T1, T2, T3, T4, T5, T6> Products.P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6)
		{
			return new Products.P6<>(t1, t2, t3, t4, t5, t6);
		}

		public <T1, T2, T3, T4, T5, T6, T7> Products.P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7)
		{
			return new Products.P7<>(t1, t2, t3, t4, t5, t6, t7);
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8> Products.P8<O, T1, T2, T3, T4, T5, T6, T7, T8> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8)
		{
			return new Products.P8<>(t1, t2, t3, t4, t5, t6, t7, t8);
		}
	}
}
