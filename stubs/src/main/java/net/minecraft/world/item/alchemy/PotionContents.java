// Stand-in for Minecraft's potion contents component: the potion a stack holds.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public record PotionContents(Holder<Potion> potion)
{
}
