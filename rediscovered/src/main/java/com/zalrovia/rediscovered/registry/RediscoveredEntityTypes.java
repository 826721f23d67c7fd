/*
 * Registers the mod's ten entity types during the entity type event and supplies their default
 * attributes afterwards. init builds each type from a factory, a category and a size through
 * register. register keys the built type by the same name it registers it under.
 * registerAttributes then pairs every one of those ten types with an attribute set. It reads the
 * static fields, so it only works after init has filled them.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.entity.BeastBoyEntity;
import com.zalrovia.rediscovered.entity.BlackSteveEntity;
import com.zalrovia.rediscovered.entity.FishEntity;
import com.zalrovia.rediscovered.entity.RanaEntity;
import com.zalrovia.rediscovered.entity.SteveEntity;
import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;
import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;
import com.zalrovia.rediscovered.entity.pigman.MeleePigmanEntity;
import com.zalrovia.rediscovered.entity.pigman.PigmanEntity;
import com.zalrovia.rediscovered.entity.pigman.RangedPigmanEntity;
import com.zalrovia.rediscovered.entity.pigman.ZombiePigmanEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.fish.AbstractFish;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RediscoveredEntityTypes
{
	public static EntityType<PigmanEntity> PIGMAN;
	public static EntityType<MeleePigmanEntity> MELEE_PIGMAN;
	public static EntityType<RangedPigmanEntity> RANGED_PIGMAN;
	public static EntityType<ZombiePigmanEntity> ZOMBIE_PIGMAN;
	public static EntityType<SteveEntity> STEVE;
	public static EntityType<BlackSteveEntity> BLACK_STEVE;
	public static EntityType<BeastBoyEntity> BEAST_BOY;
	public static EntityType<RanaEntity> RANA;
	public static EntityType<FishEntity> FISH;
	public static EntityType<RedDragonOffspringEntity> RED_DRAGON;

	/**
	 * Held so that register can take just a name and a builder; only usable during the entity type
	 * event.
	 */
	public static RegisterEvent.RegisterHelper<EntityType<?>> entityRegistry;

	public static void init(RegisterEvent.RegisterHelper<EntityType<?>> helper)
	{
		entityRegistry = helper;

		// sized takes width, then height; the three pigmen share 0.6 by 1.95, a little taller than
		// the 1.8 of the human-shaped mobs below.
		PIGMAN = register("pigman", EntityType.Builder.of(PigmanEntity::new, MobCategory.CREATURE).sized(0.6F, 1.95F));
		MELEE_PIGMAN = register("melee_pigman", EntityType.Builder.of(MeleePigmanEntity::new, MobCategory.CREATURE).sized(0.6F, 1.95F));
		RANGED_PIGMAN = register("ranged_pigman", EntityType.Builder.of(RangedPigmanEntity::new, MobCategory.CREATURE).sized(0.6F, 1.95F));
		ZOMBIE_PIGMAN = register("zombie_pigman", EntityType.Builder.of(ZombiePigmanEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
		STEVE = register("steve", EntityType.Builder.of(SteveEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F));
		BLACK_STEVE = register("black_steve", EntityType.Builder.of(BlackSteveEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F));
		BEAST_BOY = register("beast_boy", EntityType.Builder.of(BeastBoyEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F));
		RANA = register("rana", EntityType.Builder.of(RanaEntity::new, MobCategory.CREATURE).sized(0.6F, 1.8F));
		// WATER_AMBIENT puts the fish in the water ambient spawn category rather than creature or
		// monster.
		FISH = register("fish", EntityType.Builder.of(FishEntity::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.3F));
		// The field is RED_DRAGON, but the registry id is red_dragon_offspring.
		RED_DRAGON = register("red_dragon_offspring", EntityType.Builder.of(RedDragonOffspringEntity::new, MobCategory.CREATURE).sized(2.5F, 2.4F));
	}

	public static void registerAttributes(EntityAttributeCreationEvent event)
	{
		// The plain pigman gets bare Mob attributes, while the melee and ranged pigmen share
		// GuardPigmanEntity's base set.
		event.put(PIGMAN, Mob.createMobAttributes().build());
		event.put(MELEE_PIGMAN, GuardPigmanEntity.createBasePigmanAttributes().build());
		event.put(RANGED_PIGMAN, GuardPigmanEntity.createBasePigmanAttributes().build());
		// Reuses the vanilla zombified piglin attributes for the zombie pigman.
		event.put(ZOMBIE_PIGMAN, ZombifiedPiglin.createAttributes().build());
		event.put(STEVE, Monster.createMonsterAttributes().build());
		event.put(BLACK_STEVE, Monster.createMonsterAttributes().build());
		event.put(BEAST_BOY, Monster.createMonsterAttributes().build());
		event.put(RANA, Mob.createMobAttributes().build());
		event.put(FISH, AbstractFish.createAttributes().build());
		event.put(RED_DRAGON, RedDragonOffspringEntity.createAttributes().build());
	}

	private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder)
	{
		// The key is built from the same name passed to the registry, so the type's own key and
		// its registry id agree.
		EntityType<T> type = builder.build(ResourceKey.create(Registries.ENTITY_TYPE, RediscoveredMod.locate(name)));
		RediscoveredRegistry.register(entityRegistry, name, type);
		return type;
	}
}
