// Stand-in for Minecraft's numeric item model property types: their codecs by id.
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public class RangeSelectItemModelProperties
{
	public static final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new LinkedHashMap<>();
}
