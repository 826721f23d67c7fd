// Stand-in for Minecraft's item model: only a model file with tints.
package net.minecraft.client.renderer.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.resources.Identifier;

public interface ItemModel
{
	record Unbaked(Identifier model, List<ItemTintSource> tints)
	{
		/**
		 * Decoding ignores the type field and encoding always writes minecraft:model; Minecraft
		 * dispatches on it.
		 */
		public static final Codec<Unbaked> CODEC = RecordCodecBuilder.create(i -> i.group(Codec.STRING.fieldOf("type").forGetter(u -> "minecraft:model"), Identifier.CODEC.fieldOf("model").forGetter(Unbaked::model), ItemTintSource.CODEC.listOf().fieldOf("tints").forGetter(Unbaked::tints)).apply(i, (type, model, tints) -> new Unbaked(model, tints)));
	}
}
