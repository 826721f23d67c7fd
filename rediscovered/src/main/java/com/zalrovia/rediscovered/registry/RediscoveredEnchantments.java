package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.structure_gel.api.registry.RegistrarHolder;
import com.zalrovia.structure_gel.api.registry.registrar.Registrar;
import com.zalrovia.structure_gel.api.registry.registrar.RegistrarHandler;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Enchantments are data-pack entries, so each is made with the bootstrap context's lookups.
 */
@RegistrarHolder
public interface RediscoveredEnchantments
{
	static final RegistrarHandler<Enchantment> HANDLER = RegistrarHandler.getOrCreate(Registries.ENCHANTMENT, RediscoveredMod.MODID);

	/** A bow enchantment, weighted and costed like Quick Charge. */
	static final Registrar.Pointer<Enchantment> RAPID_SHOT = HANDLER.createPointer("rapid_shot", c -> Enchantment.enchantment(Enchantment.definition(c.lookup(Registries.ITEM).getOrThrow(ItemTags.BOW_ENCHANTABLE), 5, 3, Enchantment.dynamicCost(12, 20), Enchantment.constantCost(50))).build(RediscoveredMod.locate("rapid_shot")));
}
