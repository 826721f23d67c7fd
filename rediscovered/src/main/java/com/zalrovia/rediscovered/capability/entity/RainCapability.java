/*
 * Stores a long rain time for each entity as a Forge capability, starting at 0, and offers static
 * helpers that look it up on an entity and run or map code only when it is attached.
 * RainCapabilityProvider owns an instance and saves it to NBT. The helpers return null, or fall
 * back to a supplied action, when the entity is null or has no capability.
 */
package com.zalrovia.rediscovered.capability.entity;

import com.zalrovia.rediscovered.RediscoveredMod;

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

public class RainCapability implements IRainCapability
{
	/**
	 * No range is enforced, so any long, including a negative one, is stored as given.
	 */
	private long rainTime = 0L;

	@Override
	public long getRainTime()
	{
		return this.rainTime;
	}

	@Override
	public void setRainTime(long time)
	{
		this.rainTime = time;
	}

	public static final ResourceLocation RAIN_ID = RediscoveredMod.locate("rain");

	public static final Capability<IRainCapability> RAIN_INSTANCE = CapabilityManager.get(new CapabilityToken<IRainCapability>()
	{
	});

	/**
	 * Returns null for a null entity or for one without the capability; orElseGet also yields null
	 * if the optional does not resolve.
	 */
	@Nullable
	public static <E extends Entity> IRainCapability get(E entity)
	{
		if (entity != null)
		{
			LazyOptional<IRainCapability> cap = entity.getCapability(RAIN_INSTANCE);
			if (cap.isPresent())
				return cap.resolve().orElseGet(() -> null);
		}

		return null;
	}

	public static <E extends Entity> void ifPresent(E entity, Consumer<IRainCapability> action)
	{
		IRainCapability cap = get(entity);
		if (cap != null)
			action.accept(cap);
	}

	public static <E extends Entity> void ifPresent(E entity, Consumer<IRainCapability> action, Runnable elseAction)
	{
		IRainCapability cap = get(entity);
		if (cap != null)
			action.accept(cap);
		else
			elseAction.run();
	}

	@Nullable
	public static <E extends Entity, R> R getIfPresent(E entity, Function<IRainCapability, R> action, Supplier<R> elseAction)
	{
		IRainCapability cap = get(entity);
		if (cap != null)
			return action.apply(cap);

		return elseAction.get();
	}
}
