// Stand-in for Minecraft's attribute supplier: the base values of a type's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeSupplier
{
	private final Map<Holder<Attribute>, Double> values;

	private AttributeSupplier(Map<Holder<Attribute>, Double> values)
	{
		this.values = values;
	}

	public Map<Holder<Attribute>, Double> values()
	{
		return this.values;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public static class Builder
	{
		private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

		public Builder add(Holder<Attribute> attribute)
		{
			return this.add(attribute, attribute.value().getDefaultValue());
		}

		public Builder add(Holder<Attribute> attribute, double value)
		{
			this.values.put(attribute, value);
			return this;
		}

		public AttributeSupplier build()
		{
			// Minecraft's supplier keeps an immutable map of attribute instances, but the map
			// built here stays mutable.
			return new AttributeSupplier(new LinkedHashMap<>(this.values));
		}
	}
}
