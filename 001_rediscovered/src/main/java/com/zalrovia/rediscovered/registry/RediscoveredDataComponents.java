package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.data_components.RubyEyeProperties;

import net.minecraft.core.component.DataComponentType;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RediscoveredDataComponents
{
	public static RegisterEvent.RegisterHelper<DataComponentType<?>> componentRegistry;
	public static DataComponentType<RubyEyeProperties> RUBY_EYE_PROPERTIES;

	public static void init(RegisterEvent.RegisterHelper<DataComponentType<?>> event)
	{
		componentRegistry = event;
		RUBY_EYE_PROPERTIES = register("ruby_eye_properties", DataComponentType.<RubyEyeProperties>builder().persistent(RubyEyeProperties.CODEC).build());
	}

	private static <T> DataComponentType<T> register(String name, DataComponentType<T> type)
	{
		RediscoveredRegistry.register(componentRegistry, name, type);
		return type;
	}
}
