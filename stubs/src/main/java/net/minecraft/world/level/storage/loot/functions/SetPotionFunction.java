// Stand-in for Minecraft's set-potion loot function: gives the stack the potion.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.storage.loot.LootContext;

public record SetPotionFunction(Holder<Potion> potion) implements LootItemFunction
{
	public static LootItemFunction.Builder setPotion(Holder<Potion> potion)
	{
		return () -> new SetPotionFunction(potion);
	}

	@Override
	public ItemStack apply(ItemStack stack, LootContext context)
	{
		// This drops existing custom colour and effects; Minecraft's function changes only the
		// potion.
		stack.set(DataComponents.POTION_CONTENTS, new PotionContents(this.potion));
		return stack;
	}
}
