// Stand-in for Minecraft's vanilla data components, as far as the mod names them.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.Equippable;

public class DataComponents
{
	public static final DataComponentType<FoodProperties> FOOD = register("food");

	/**
	 * Types are built with no codec, so codec() gives null, unlike Minecraft, where each of these
	 * components has a persistent codec.
	 */
	private static <T> DataComponentType<T> register(String name)
	{
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), DataComponentType.<T>builder().build());
	}

	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
	public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = register("stored_enchantments");
	public static final DataComponentType<DyedItemColor> DYED_COLOR = register("dyed_color");
	public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents");
	public static final DataComponentType<ItemContainerContents> CONTAINER = register("container");
	public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable");

	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("damage");
}
