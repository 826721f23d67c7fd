/*
 * Attaches one RainCapability to an entity and saves its rain time under the "rain" key.
 */
package com.zalrovia.rediscovered.capability.entity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class RainCapabilityProvider implements ICapabilitySerializable<CompoundTag>
{
	private final RainCapability rainCap = new RainCapability();

	private final LazyOptional<IRainCapability> optional = LazyOptional.of(() -> this.rainCap);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
	{
		return cap == RainCapability.RAIN_INSTANCE ? this.optional.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundTag serializeNBT()
	{
		CompoundTag tag = new CompoundTag();

		if (RainCapability.RAIN_INSTANCE != null)
			tag.m_128356_("rain", this.rainCap.getRainTime());

		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag tag)
	{
		if (RainCapability.RAIN_INSTANCE != null)
			this.rainCap.setRainTime(tag.m_128454_("rain"));
	}
}
