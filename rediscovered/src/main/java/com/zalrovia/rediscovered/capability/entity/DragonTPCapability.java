/*
 * Holds an optional dragon UUID for each entity as a Forge capability, and offers static helpers
 * that look the capability up on an entity and run or map code only when it is attached.
 * DragonTPCapabilityProvider creates and persists an instance, and callers use get, ifPresent or
 * getIfPresent rather than querying the entity themselves.
 */
package com.zalrovia.rediscovered.capability.entity;

import com.zalrovia.rediscovered.RediscoveredMod;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.LazyOptional;

public class DragonTPCapability implements IDragonTPCapability
{
	/**
	 * Empty means no UUID is stored; the getter and setter convert between this and null.
	 */
	private Optional<UUID> dragonUUID = Optional.empty();

	@Override
	@Nullable
	public UUID getDragonUUID()
	{
		return this.dragonUUID.orElse(null);
	}

	@Override
	public void setDragonUUID(@Nullable UUID uuid)
	{
		this.dragonUUID = Optional.ofNullable(uuid);
	}

	public static final ResourceLocation DRAGON_TP_ID = RediscoveredMod.locate("dragon_tip");

	/**
	 * The handle that the provider's getCapability compares against and that get passes to
	 * entity.getCapability.
	 */
	public static final Capability<IDragonTPCapability> DRAGON_TP_INSTANCE = CapabilityManager.get(new CapabilityToken<IDragonTPCapability>()
	{
	});

	/**
	 * Returns null when the entity is null or lacks the capability, so every helper below treats
	 * both cases alike.
	 */
	@Nullable
	public static <E extends Entity> IDragonTPCapability get(E entity)
	{
		if (entity != null)
		{
			LazyOptional<IDragonTPCapability> cap = entity.getCapability(DRAGON_TP_INSTANCE);
			if (cap.isPresent())
				return cap.resolve().orElseGet(() -> null);
		}

		return null;
	}

	public static <E extends Entity> void ifPresent(E entity, Consumer<IDragonTPCapability> action)
	{
		IDragonTPCapability cap = get(entity);
		if (cap != null)
			action.accept(cap);
	}

	public static <E extends Entity> void ifPresent(E entity, Consumer<IDragonTPCapability> action, Runnable elseAction)
	{
		IDragonTPCapability cap = get(entity);
		if (cap != null)
			action.accept(cap);
		else
			elseAction.run();
	}

	/**
	 * The result can be null if either action or elseAction returns null.
	 */
	@Nullable
	public static <E extends Entity, R> R getIfPresent(E entity, Function<IDragonTPCapability, R> action, Supplier<R> elseAction)
	{
		IDragonTPCapability cap = get(entity);
		if (cap != null)
			return action.apply(cap);

		return elseAction.get();
	}
}
