// Stand-in for Minecraft's mob effect instance: an effect with its duration in ticks.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration)
{
}
