// Stand-in for NeoForge's global loot modifier and its codec.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public interface IGlobalLootModifier
{
	/**
	 * Only add_table is known here, while NeoForge looks types up in its serializer registry.
	 */
	Codec<IGlobalLootModifier> DIRECT_CODEC = new ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends IGlobalLootModifier>>().put(Identifier.fromNamespaceAndPath("neoforge", "add_table"), AddTableLootModifier.CODEC).codec(Identifier.CODEC).dispatch(IGlobalLootModifier::codec, codec -> codec);

	MapCodec<? extends IGlobalLootModifier> codec();
}
