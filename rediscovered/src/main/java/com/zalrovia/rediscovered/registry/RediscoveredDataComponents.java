/*
 * Registers two item data component types and keeps them in static fields. Both are persistent, so
 * their values are saved with item stacks through the given codec: RubyEyeProperties through its
 * own codec, and the armour trim as an Identifier.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.data_components.RubyEyeProperties;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RediscoveredDataComponents
{
	public static RegisterEvent.RegisterHelper<DataComponentType<?>> componentRegistry;
	public static DataComponentType<RubyEyeProperties> RUBY_EYE_PROPERTIES;
	/** The trim on a piece of dragon armour, by its pattern id; a stack with one counts as dragon armour. */
	public static DataComponentType<Identifier> DRAGON_ARMOR_TRIM;

	public static void init(RegisterEvent.RegisterHelper<DataComponentType<?>> helper)
	{
		// Set first, because register reads it.
		componentRegistry = helper;
		RUBY_EYE_PROPERTIES = register("ruby_eye_properties", DataComponentType.<RubyEyeProperties>builder().persistent(RubyEyeProperties.CODEC).build());
		DRAGON_ARMOR_TRIM = register("dragon_armor_trim", DataComponentType.<Identifier>builder().persistent(Identifier.CODEC).build());
	}

	/**
	 * Returns the type it was given, so init can register and assign in one expression.
	 */
	private static <T> DataComponentType<T> register(String name, DataComponentType<T> type)
	{
		RediscoveredRegistry.register(componentRegistry, name, type);
		return type;
	}
}
