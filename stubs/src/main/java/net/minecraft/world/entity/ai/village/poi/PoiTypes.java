// Stand-in for Minecraft's vanilla POI types, as far as the mod names them: a home is a bed.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

public class PoiTypes
{
	public static final ResourceKey<PoiType> HOME = BuiltInRegistries.POINT_OF_INTEREST_TYPE.register(ResourceKey.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE.key(), Identifier.withDefaultNamespace("home")), new PoiType(Set.of(Blocks.RED_BED.defaultBlockState()), 1, 1)).key();
}
