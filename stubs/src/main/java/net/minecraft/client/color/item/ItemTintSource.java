// Stand-in for Minecraft's item tint source and its codec.
package net.minecraft.client.color.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public interface ItemTintSource
{
	/**
	 * Only the constant tint decodes here; Minecraft registers others too.
	 */
	Codec<ItemTintSource> CODEC = new ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends ItemTintSource>>().put(Identifier.withDefaultNamespace("constant"), Constant.MAP_CODEC).codec(Identifier.CODEC).dispatch(ItemTintSource::type, codec -> codec);

	MapCodec<? extends ItemTintSource> type();
}
