// Stand-in for Minecraft's extra codecs: the id mapper of dispatched codecs.
package net.minecraft.util;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Map;

public class ExtraCodecs
{
	public static class LateBoundIdMapper<I, V>
	{
		private final BiMap<I, V> idToValue = HashBiMap.create();

		public Codec<V> codec(Codec<I> idCodec)
		{
			return idCodec.flatXmap(id -> find(this.idToValue, id), value -> find(this.idToValue.inverse(), value));
		}

		private static <K, T> DataResult<T> find(Map<K, T> map, K key)
		{
			T found = map.get(key);
			return found != null ? DataResult.success(found) : DataResult.error(() -> "Unknown " + key);
		}

		public LateBoundIdMapper<I, V> put(I id, V value)
		{
			this.idToValue.put(id, value);
			return this;
		}
	}
}
