// Stand-in for NeoForge's add-table loot modifier.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Unlike NeoForge's modifier, which rolls the named table and adds its items to the loot, this
 * stub only holds and encodes its fields.
 */
public record AddTableLootModifier(LootItemCondition[] conditions, int priority, ResourceKey<LootTable> table) implements IGlobalLootModifier
{
	public static final MapCodec<AddTableLootModifier> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(LootItemCondition.DIRECT_CODEC.listOf().xmap(list -> list.toArray(LootItemCondition[]::new), List::of).fieldOf("conditions").forGetter(AddTableLootModifier::conditions), Codec.INT.fieldOf("priority").forGetter(AddTableLootModifier::priority), ResourceKey.codec(Registries.LOOT_TABLE).fieldOf("table").forGetter(AddTableLootModifier::table)).apply(i, AddTableLootModifier::new));

	@Override
	public MapCodec<AddTableLootModifier> codec()
	{
		return CODEC;
	}
}
