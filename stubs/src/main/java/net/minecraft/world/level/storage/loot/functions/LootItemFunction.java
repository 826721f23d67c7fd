// Stand-in for Minecraft's loot item function: changes a stack as loot (or a trade's result) is made.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack>
{
	interface Builder
	{
		LootItemFunction build();
	}
}
