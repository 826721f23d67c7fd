// Stand-in for Minecraft's attribute instance: a base value and the modifiers on it.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class AttributeInstance
{
	private final Holder<Attribute> attribute;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;

	public AttributeInstance(Holder<Attribute> attribute, double baseValue)
	{
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public Holder<Attribute> getAttribute()
	{
		return this.attribute;
	}

	public double getBaseValue()
	{
		return this.baseValue;
	}

	public void setBaseValue(double baseValue)
	{
		this.baseValue = baseValue;
	}

	public void addTransientModifier(AttributeModifier modifier)
	{
		if (this.modifiers.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	public boolean hasModifier(Identifier id)
	{
		return this.modifiers.containsKey(id);
	}

	public void removeModifier(Identifier id)
	{
		this.modifiers.remove(id);
	}

	public double getValue()
	{
		double base = this.baseValue;
		for (AttributeModifier m : this.modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_VALUE)
				base += m.amount();
		double value = base;
		for (AttributeModifier m : this.modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE)
				value += base * m.amount();
		for (AttributeModifier m : this.modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
				value *= 1.0D + m.amount();
		// The result is returned as computed, with no clamping; Minecraft passes it through the
		// attribute's sanitizeValue, which clamps ranged attributes to their bounds.
		return value;
	}
}
