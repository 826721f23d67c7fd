// Stand-in for NeoForge's event that registers numeric item model property types, posted on the mod bus on the client.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterRangeSelectItemModelPropertyEvent extends Event implements IModBusEvent
{
	private final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> idMapper;

	public RegisterRangeSelectItemModelPropertyEvent(Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> idMapper)
	{
		this.idMapper = idMapper;
	}

	public void register(Identifier location, MapCodec<? extends RangeSelectItemModelProperty> source)
	{
		if (this.idMapper.putIfAbsent(location, source) != null)
			throw new IllegalArgumentException("Duplicate range select property " + location);
	}
}
