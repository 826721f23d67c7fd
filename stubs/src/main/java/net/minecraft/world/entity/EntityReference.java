// Stand-in for Minecraft's entity reference: a UUID, resolved in a level.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

public final class EntityReference<T extends Entity>
{
	private final UUID uuid;

	private EntityReference(UUID uuid)
	{
		this.uuid = uuid;
	}

	public static <T extends Entity> EntityReference<T> of(UUID uuid)
	{
		return new EntityReference<>(uuid);
	}

	public static <T extends Entity> EntityReference<T> of(T entity)
	{
		return new EntityReference<>(entity.getUUID());
	}

	public UUID getUUID()
	{
		return this.uuid;
	}

	/**
	 * Looks the entity up by UUID on every call and keeps nothing, where Minecraft's reference
	 * keeps the found entity until it is removed.
	 */
	@SuppressWarnings("unchecked")
	public T getEntity(Level level, Class<T> type)
	{
		Entity entity = level.getEntity(this.uuid);
		return type.isInstance(entity) ? (T) entity : null;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof EntityReference<?> r && r.uuid.equals(this.uuid);
	}

	@Override
	public int hashCode()
	{
		return this.uuid.hashCode();
	}
}
