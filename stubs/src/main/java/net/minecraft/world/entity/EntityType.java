// Stand-in for Minecraft's entity type: a factory, a category and a size.
package net.minecraft.world.entity;

import java.util.Optional;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.network.chat.Component;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.projectile.arrow.Arrow;

public class EntityType<T extends Entity>
{
	/**
	 * Creating a player throws in this stub, whereas the game builds its player type with a
	 * factory that returns null.
	 */
	public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>of((type, level) ->
	{
		throw new UnsupportedOperationException("Players join, they are not spawned");
	}, MobCategory.MISC));
	public static final EntityType<Giant> GIANT = register("giant", EntityType.Builder.of(Giant::new, MobCategory.MONSTER).sized(3.6F, 12.0F));
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width;
	private final float height;
	private final ResourceKey<EntityType<?>> key;

	EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, ResourceKey<EntityType<?>> key)
	{
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
		this.key = key;
	}

	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder)
	{
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, key.identifier(), builder.build(key));
	}

	public T create(Level level, EntitySpawnReason reason)
	{
		return this.factory.create(this, level);
	}

	public float getWidth()
	{
		return this.width;
	}

	public float getHeight()
	{
		return this.height;
	}

	/** Every living type but the player drops the table named after its id. */
	public Optional<ResourceKey<LootTable>> getDefaultLootTable()
	{
		return this.category == MobCategory.MISC ? Optional.empty() : Optional.of(ResourceKey.create(Registries.LOOT_TABLE, this.key.identifier().withPrefix("entities/")));
	}

	@Override
	public String toString()
	{
		return "EntityType{" + this.key.identifier() + "}";
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity>
	{
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity>
	{
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityFactory<T> factory, MobCategory category)
		{
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category)
		{
			return new Builder<>(factory, category);
		}

		public Builder<T> sized(float width, float height)
		{
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> build(ResourceKey<EntityType<?>> key)
		{
			return new EntityType<>(this.factory, this.category, this.width, this.height, key);
		}
	}

	public Component getDescription()
	{
		return Component.translatable("entity." + this.key.identifier().getNamespace() + "." + this.key.identifier().getPath());
	}

	/** Creates the entity at the block's bottom centre, lets a mob finish its spawn, and adds it to the level. */
	public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason)
	{
		// Unlike the game, which also turns the new entity to a random yaw and finalizes a mob
		// with the difficulty at the block, this stub keeps the default facing and passes a fresh
		// DifficultyInstance.
		T entity = this.create(level, reason);
		entity.snapTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
		if (entity instanceof Mob mob)
			mob.finalizeSpawn(level, new DifficultyInstance(), reason, null);
		level.addFreshEntity(entity);
		return entity;
	}

	public static final EntityType<Arrow> ARROW = register("arrow", EntityType.Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F));
}
