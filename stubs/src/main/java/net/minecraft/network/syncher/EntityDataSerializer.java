// Stand-in for Minecraft's synched entity data serializer: here only a typed marker.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T>
{
	default EntityDataAccessor<T> createAccessor(int id)
	{
		return new EntityDataAccessor<>(id, this);
	}
}
