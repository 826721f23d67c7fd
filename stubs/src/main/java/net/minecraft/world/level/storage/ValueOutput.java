// Stand-in for Minecraft's save output: named values written into a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

public class ValueOutput
{
	final JsonObject json = new JsonObject();

	public void putBoolean(String key, boolean value)
	{
		this.json.addProperty(key, value);
	}

	public void putInt(String key, int value)
	{
		this.json.addProperty(key, value);
	}

	public void putLong(String key, long value)
	{
		this.json.addProperty(key, value);
	}

	public void putFloat(String key, float value)
	{
		this.json.addProperty(key, value);
	}

	public void putDouble(String key, double value)
	{
		this.json.addProperty(key, value);
	}

	public void putString(String key, String value)
	{
		this.json.addProperty(key, value);
	}

	/**
	 * An encoding failure throws here; Minecraft's output reports the problem and skips the value
	 * instead.
	 */
	public <T> void store(String key, Codec<T> codec, T value)
	{
		this.json.add(key, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow());
	}

	public <T> void storeNullable(String key, Codec<T> codec, T value)
	{
		if (value != null)
			this.store(key, codec, value);
	}

	public ValueOutput child(String key)
	{
		ValueOutput child = new ValueOutput();
		this.json.add(key, child.json);
		return child;
	}

	public ValueInput toInput()
	{
		return new ValueInput(this.json.deepCopy());
	}

	@Override
	public String toString()
	{
		return this.json.toString();
	}
}
