/*
 * Declares the golden aura effect and a potion of it through structure_gel registrar handlers. The
 * pointers hold suppliers, and the potion's supplier calls GOLDEN_AURA.getHolder() only when it
 * runs, so the effect's holder is looked up when the potion is built, not when this interface
 * loads.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.structure_gel.api.registry.RegistrarHolder;
import com.zalrovia.structure_gel.api.registry.registrar.Registrar;
import com.zalrovia.structure_gel.api.registry.registrar.RegistrarHandler;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;

@RegistrarHolder
public interface RediscoveredEffects
{
	static final RegistrarHandler<MobEffect> EFFECTS = RegistrarHandler.getOrCreate(Registries.MOB_EFFECT, RediscoveredMod.MODID);

	static final RegistrarHandler<Potion> POTIONS = RegistrarHandler.getOrCreate(Registries.POTION, RediscoveredMod.MODID);

	/**
	 * MobEffect's constructor is protected, hence the empty anonymous subclass; the int is the
	 * effect's colour.
	 */
	static final Registrar.Pointer<MobEffect> GOLDEN_AURA = EFFECTS.createPointer("golden_aura", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xF5C542)
	{
	});

	/** Three minutes of golden aura. */
	static final Registrar.Pointer<Potion> GOLDEN_AURA_POTION = POTIONS.createPointer("golden_aura", () -> new Potion("golden_aura", new MobEffectInstance(GOLDEN_AURA.getHolder(), 3600)));
}
