// Stand-in for Mojang's serialization library: the JSON data format, the only one the codecs support.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class JsonOps implements DynamicOps<JsonElement>
{
	public static final JsonOps INSTANCE = new JsonOps();

	protected JsonOps()
	{
	}

	@Override
	public JsonElement empty()
	{
		return JsonNull.INSTANCE;
	}

	@Override
	public String toString()
	{
		return "JSON";
	}
}
