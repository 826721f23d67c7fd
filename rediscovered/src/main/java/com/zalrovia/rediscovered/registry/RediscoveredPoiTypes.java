/*
 * Declares a point of interest type for glowing obsidian through a structure_gel handler. Its
 * supplier reads RediscoveredBlocks.glowing_obsidian when it runs, so the block must be registered
 * by then. Only the default state matches, with 0 tickets and a valid range of 1.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.structure_gel.api.registry.RegistrarHolder;
import com.zalrovia.structure_gel.api.registry.registrar.Registrar;
import com.zalrovia.structure_gel.api.registry.registrar.RegistrarHandler;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.village.poi.PoiType;

@RegistrarHolder
public interface RediscoveredPoiTypes
{
	static final RegistrarHandler<PoiType> HANDLER = RegistrarHandler.getOrCreate(Registries.POINT_OF_INTEREST_TYPE, RediscoveredMod.MODID);

	/** Glowing obsidian blocks, the portal the ruby eye finds. */
	static final Registrar.Pointer<PoiType> GLOWING_OBSIDIAN = HANDLER.createPointer("glowing_obsidian", () -> new PoiType(Set.of(RediscoveredBlocks.glowing_obsidian.defaultBlockState()), 0, 1));
}
