// Stand-in for Minecraft's entity predicate codecs.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;

public class EntityPredicate
{
	public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = ContextAwarePredicate.CODEC;
}
