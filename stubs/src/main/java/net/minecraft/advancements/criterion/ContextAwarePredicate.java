// Stand-in for Minecraft's context-aware predicate: here an entity type the player entity must have.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

/**
 * Here the predicate checks only the entity type id, unlike Minecraft, whose predicate evaluates
 * loot conditions.
 */
public record ContextAwarePredicate(Optional<Identifier> type)
{
	public static final Codec<ContextAwarePredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(Identifier.CODEC.optionalFieldOf("type").forGetter(ContextAwarePredicate::type)).apply(instance, ContextAwarePredicate::new));

	public boolean matches(Entity entity)
	{
		return this.type.isEmpty() || this.type.get().equals(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
	}
}
