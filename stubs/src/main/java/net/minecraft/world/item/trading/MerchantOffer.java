// Stand-in for Minecraft's merchant offer: what a villager asks, what it gives, and the offer's uses, xp and price multiplier.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier)
{
}
