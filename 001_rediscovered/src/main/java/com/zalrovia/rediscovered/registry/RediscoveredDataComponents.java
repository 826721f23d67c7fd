package com.zalrovia.rediscovered.registry;

import net.minecraft.core.component.DataComponentType;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RediscoveredDataComponents
{
	public static RegisterEvent.RegisterHelper<DataComponentType<?>> componentRegistry;

	public static void init(RegisterEvent.RegisterHelper<DataComponentType<?>> event)
	{
		componentRegistry = event;
	}

	private static <T> DataComponentType<T> register(String name, DataComponentType<T> type)
	{
		RediscoveredRegistry.register(componentRegistry, name, type);
		return type;
	}
}
