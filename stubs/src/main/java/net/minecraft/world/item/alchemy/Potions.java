// Stand-in for Minecraft's vanilla potions, as far as the mod names them.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions
{
	public static final Holder<Potion> WEAKNESS = register("weakness", new Potion("weakness", new MobEffectInstance(MobEffects.WEAKNESS, 1800)));

	private static Holder<Potion> register(String name, Potion potion)
	{
		return BuiltInRegistries.POTION.register(ResourceKey.create(Registries.POTION, Identifier.withDefaultNamespace(name)), potion);
	}
}
