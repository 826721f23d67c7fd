// Stand-in for Minecraft's keys of the vanilla structures, as far as the mod names them.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class BuiltinStructures
{
	public static final ResourceKey<Structure> TRAIL_RUINS = ResourceKey.create(Registries.STRUCTURE, Identifier.withDefaultNamespace("trail_ruins"));
}
