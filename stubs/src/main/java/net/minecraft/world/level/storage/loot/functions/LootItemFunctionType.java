// Stand-in for Minecraft's loot function type: the codec that reads and writes one kind of loot function.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;

public record LootItemFunctionType<T extends LootItemFunction>(MapCodec<T> codec)
{
}
