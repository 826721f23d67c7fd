// Stand-in for Minecraft's atlas ids.
package net.minecraft.data;

import net.minecraft.resources.Identifier;

public class AtlasIds
{
	public static final Identifier BLOCKS = Identifier.withDefaultNamespace("blocks");
	public static final Identifier ARMOR_TRIMS = Identifier.withDefaultNamespace("armor_trims");
}
