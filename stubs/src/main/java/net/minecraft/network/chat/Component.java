// Stand-in for Minecraft's text component: a literal text or a translation key.
package net.minecraft.network.chat;

public record Component(String text, boolean translatable)
{

	public static Component translatable(String key)
	{
		return new Component(key, true);
	}

	public String getString()
	{
		return this.text;
	}
}
