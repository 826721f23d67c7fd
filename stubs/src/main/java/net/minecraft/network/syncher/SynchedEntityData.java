// Stand-in for Minecraft's synched entity data: a map from accessor ids to values; a change tells the entity.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData
{
	private static int nextId;
	private final Map<Integer, Object> values;
	private final Object owner;

	private SynchedEntityData(Map<Integer, Object> values, Object owner)
	{
		this.values = values;
		this.owner = owner;
	}

	/** Every accessor gets an id of its own, so one map holds the values of a whole class chain. */
	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer)
	{
		return serializer.createAccessor(nextId++);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor)
	{
		if (!this.values.containsKey(accessor.id()))
			throw new IllegalArgumentException("Data value id not defined: " + accessor);
		return (T) this.values.get(accessor.id());
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value)
	{
		if (!Objects.equals(this.get(accessor), value))
		{
			this.values.put(accessor.id(), value);
			if (this.owner instanceof Entity entity)
				entity.onSyncedDataUpdated(accessor);
		}
	}

	public static class Builder
	{
		private final Map<Integer, Object> values = new HashMap<>();
		private final Object owner;

		public Builder(Object owner)
		{
			this.owner = owner;
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value)
		{
			if (this.values.containsKey(accessor.id()))
				throw new IllegalArgumentException("Duplicate id value for " + accessor);
			this.values.put(accessor.id(), value);
			return this;
		}

		public SynchedEntityData build()
		{
			return new SynchedEntityData(this.values, this.owner);
		}
	}
}
