/*
 * Attaches one DragonTPCapability to an entity and saves it to NBT. The UUID is written under
 * "dragon_uuid" only when one is set, and it is cleared on load when that entry is not reported.
 */
package com.zalrovia.rediscovered.capability.entity;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class DragonTPCapabilityProvider implements ICapabilitySerializable<CompoundTag>
{
	private final DragonTPCapability cap = new DragonTPCapability();

	/**
	 * One shared LazyOptional is returned for every matching query, so all callers see the same
	 * cap instance.
	 */
	private final LazyOptional<IDragonTPCapability> optional = LazyOptional.of(() -> this.cap);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
	{
		return cap == DragonTPCapability.DRAGON_TP_INSTANCE ? this.optional.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundTag serializeNBT()
	{
		CompoundTag tag = new CompoundTag();

		if (DragonTPCapability.DRAGON_TP_INSTANCE != null)
		{
			UUID uuid = this.cap.getDragonUUID();
			if (uuid != null)
				tag.m_128362_("dragon_uuid", uuid);
		}

		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag tag)
	{
		if (DragonTPCapability.DRAGON_TP_INSTANCE != null)
			this.cap.setDragonUUID(tag.m_128403_("dragon_uuid") ? tag.m_128342_("dragon_uuid") : null);
	}
}
