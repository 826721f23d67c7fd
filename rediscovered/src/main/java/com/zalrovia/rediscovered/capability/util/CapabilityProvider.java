/*
 * Exposes one IRediscoveredPigman as a serializable Forge capability. getCapability hands back the
 * wrapped instance only for REDISCOVERED_PIGMAN, and serializeNBT and deserializeNBT pass a
 * CompoundNBT straight to its writeAdditional and read.
 */
package com.zalrovia.rediscovered.capability.util;

import com.zalrovia.rediscovered.capability.IRediscoveredPigman;
import com.zalrovia.rediscovered.capability.RediscoveredPigmanCapability;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityProvider implements ICapabilitySerializable<CompoundNBT>
{
    private final LazyOptional<IRediscoveredPigman> rediscoveredPigmanHandler;

    public CapabilityProvider(IRediscoveredPigman pigmanCapability)
    {
        // The supplier returns the same instance each time, so every caller and both NBT methods
        // share one object.
        this.rediscoveredPigmanHandler = LazyOptional.of(() -> pigmanCapability);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
    {
        // Compared by reference. The side argument is ignored, so every side gets the same
        // instance.
        if (cap == RediscoveredPigmanCapability.REDISCOVERED_PIGMAN)
            return this.rediscoveredPigmanHandler.cast();

        return LazyOptional.empty();
    }

    @Override
    public void deserializeNBT(CompoundNBT compound)
    {
        rediscoveredPigmanHandler.orElse(null).read(compound);
    }

    @Override
    public CompoundNBT serializeNBT()
    {
        CompoundNBT compound = new CompoundNBT();
        // Builds a fresh compound on each call, holding only the keys that writeAdditional writes.
        rediscoveredPigmanHandler.orElse(null).writeAdditional(compound);
        return compound;
    }
}
