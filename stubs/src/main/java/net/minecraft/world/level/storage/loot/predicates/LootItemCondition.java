// Stand-in for Minecraft's loot condition and its codec.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public interface LootItemCondition
{
	/**
	 * Only the loot_table_id condition decodes here; Minecraft's codec knows every registered
	 * condition type.
	 */
	Codec<LootItemCondition> DIRECT_CODEC = new ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends LootItemCondition>>().put(Identifier.fromNamespaceAndPath("neoforge", "loot_table_id"), LootTableIdCondition.CODEC).codec(Identifier.CODEC).dispatch("condition", LootItemCondition::codec, codec -> codec);

	MapCodec<? extends LootItemCondition> codec();

	interface Builder
	{
		LootItemCondition build();
	}
}
