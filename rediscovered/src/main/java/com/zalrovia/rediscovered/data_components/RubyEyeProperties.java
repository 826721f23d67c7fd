package com.zalrovia.rediscovered.data_components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * What a ruby eye has found: the dimension, the structure it looks for, the position, and a fixed
 * texture index (-1 when the eye tracks the position instead).
 */
public record RubyEyeProperties(Optional<ResourceKey<Level>> dimension, Optional<ResourceKey<Structure>> structure, Optional<BlockPos> pos, int textureIndex)
{
	public static final RubyEyeProperties EMPTY = new RubyEyeProperties(Optional.empty(), Optional.empty(), Optional.empty(), -1);

	public static final Codec<RubyEyeProperties> CODEC = RecordCodecBuilder.create(instance -> instance.group(ResourceKey.codec(Registries.DIMENSION).optionalFieldOf("dimension").forGetter(RubyEyeProperties::dimension), ResourceKey.codec(Registries.STRUCTURE).optionalFieldOf("structure").forGetter(RubyEyeProperties::structure), BlockPos.CODEC.optionalFieldOf("pos").forGetter(RubyEyeProperties::pos), Codec.INT.optionalFieldOf("texture_index", -1).forGetter(RubyEyeProperties::textureIndex)).apply(instance, RubyEyeProperties::new));
}
