// Stand-in for NeoForge's loot-table-id condition.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * NeoForge's condition passes only for loot from this table id; this stub has no test and only
 * encodes the id.
 */
public record LootTableIdCondition(Identifier targetLootTableId) implements LootItemCondition
{
	public static final MapCodec<LootTableIdCondition> CODEC = Identifier.CODEC.fieldOf("loot_table_id").xmap(LootTableIdCondition::new, LootTableIdCondition::targetLootTableId);

	public static LootItemCondition.Builder builder(Identifier targetLootTableId)
	{
		return () -> new LootTableIdCondition(targetLootTableId);
	}

	@Override
	public MapCodec<LootTableIdCondition> codec()
	{
		return CODEC;
	}
}
