// Stand-in for Minecraft's save input: named values read from a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.util.Optional;

public class ValueInput
{
	private final JsonObject json;

	public ValueInput(JsonObject json)
	{
		this.json = json;
	}

	/**
	 * A present primitive of the wrong kind, such as a non-numeric string read as an int, makes
	 * the getters below throw; Minecraft's input gives the fallback.
	 */
	private Optional<JsonElement> value(String key)
	{
		JsonElement element = this.json.get(key);
		return element != null && element.isJsonPrimitive() ? Optional.of(element) : Optional.empty();
	}

	public boolean getBooleanOr(String key, boolean fallback)
	{
		return this.value(key).map(JsonElement::getAsBoolean).orElse(fallback);
	}

	public int getIntOr(String key, int fallback)
	{
		return this.value(key).map(JsonElement::getAsInt).orElse(fallback);
	}

	public long getLongOr(String key, long fallback)
	{
		return this.value(key).map(JsonElement::getAsLong).orElse(fallback);
	}

	public float getFloatOr(String key, float fallback)
	{
		return this.value(key).map(JsonElement::getAsFloat).orElse(fallback);
	}

	public double getDoubleOr(String key, double fallback)
	{
		return this.value(key).map(JsonElement::getAsDouble).orElse(fallback);
	}

	public String getStringOr(String key, String fallback)
	{
		return this.value(key).map(JsonElement::getAsString).orElse(fallback);
	}

	public <T> Optional<T> read(String key, Codec<T> codec)
	{
		JsonElement element = this.json.get(key);
		return element == null ? Optional.empty() : codec.parse(JsonOps.INSTANCE, element).result();
	}

	public Optional<ValueInput> child(String key)
	{
		JsonElement element = this.json.get(key);
		return element != null && element.isJsonObject() ? Optional.of(new ValueInput(element.getAsJsonObject())) : Optional.empty();
	}

	public boolean contains(String key)
	{
		return this.json.has(key);
	}
}
