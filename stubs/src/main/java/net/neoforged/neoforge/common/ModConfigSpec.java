// Stand-in for NeoForge's config spec: values with defaults, by path.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModConfigSpec
{
	private final Map<String, ConfigValue<?>> values;

	private ModConfigSpec(Map<String, ConfigValue<?>> values)
	{
		this.values = values;
	}

	public Map<String, ConfigValue<?>> getValues()
	{
		return this.values;
	}

	public static class Builder
	{
		private final List<String> path = new ArrayList<>();
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

		/**
		 * The comment text is dropped here, while NeoForge's builder attaches it to the next value
		 * defined.
		 */
		public Builder comment(String... comment)
		{
			return this;
		}

		public Builder push(String name)
		{
			this.path.add(name);
			return this;
		}

		public Builder pop()
		{
			this.path.remove(this.path.size() - 1);
			return this;
		}

		public BooleanValue define(String name, boolean defaultValue)
		{
			return this.add(name, new BooleanValue(defaultValue));
		}

		public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue)
		{
			return this.add(name, new EnumValue<>(defaultValue));
		}

		private <C extends ConfigValue<?>> C add(String name, C value)
		{
			this.values.put(String.join(".", this.path) + (this.path.isEmpty() ? "" : ".") + name, value);
			return value;
		}

		public ModConfigSpec build()
		{
			return new ModConfigSpec(this.values);
		}
	}

	public static class ConfigValue<T>
	{
		private final T defaultValue;
		private T value;

		ConfigValue(T defaultValue)
		{
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		public T get()
		{
			return this.value;
		}

		public void set(T value)
		{
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(boolean defaultValue)
		{
			super(defaultValue);
		}

		public boolean getAsBoolean()
		{
			return this.get();
		}
	}

	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T>
	{
		EnumValue(T defaultValue)
		{
			super(defaultValue);
		}
	}
}
