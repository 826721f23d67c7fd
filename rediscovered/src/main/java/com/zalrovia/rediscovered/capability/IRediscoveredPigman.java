package com.zalrovia.rediscovered.capability;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

/**
 * Per-entity state for turning a zombified piglin back into a pigman. The state is saved and
 * loaded through CapabilityProvider, using the keys written by writeAdditional.
 */
public interface IRediscoveredPigman
{
	/**
	 * Write the capability's NBT
	 */
	public void writeAdditional(CompoundTag compound);

	/**
	 * Read the capability's NBT
	 */
	public void read(CompoundTag compound);

	/**
	 * Gets the boolean that determines if the entity is currently converting.
	 */
	public boolean isConverting();

	/**
	 * Changes the current converting state.
	 * @param converting - current conversion state.
	 */
	public boolean setConverting(boolean converting);

	/**
	 * Starts the conversion progress to convert the zombie pigman into a pigman.
	 * @param conversionStarter - Player that started the conversion, if any.
	 * @param conversionTime - Time it takes to convert.
	 */
	public void startConverting(@Nullable UUID conversionStarter, int conversionTime);
	
	/**
	 * Gets the conversion progress rate based on nearby bed/iron bars blocks.
	 */
	public int getConversionProgress();
	
	/**
	 * Gets the time left of the conversion process.
	 */
	public int getConversionTime();

	/**
	 * Ticks the capability.
	 */
	public void tick();
}
