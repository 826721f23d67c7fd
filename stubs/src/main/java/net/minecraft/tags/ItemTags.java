// Stand-in for Minecraft's item tags, as far as the mod names them; their contents are data files.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemTags
{
	public static final TagKey<Item> SMALL_FLOWERS = bind("small_flowers");
	public static final TagKey<Item> DYEABLE = bind("dyeable");
	public static final TagKey<Item> BOW_ENCHANTABLE = bind("enchantable/bow");
	public static final TagKey<Item> DURABILITY_ENCHANTABLE = bind("enchantable/durability");
	public static final TagKey<Item> MINING_LOOT_ENCHANTABLE = bind("enchantable/mining_loot");
	public static final TagKey<Item> SHARP_WEAPON_ENCHANTABLE = bind("enchantable/sharp_weapon");

	private static TagKey<Item> bind(String name)
	{
		return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
	}
}
