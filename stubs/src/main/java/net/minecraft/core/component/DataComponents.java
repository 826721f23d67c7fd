// Stand-in for Minecraft's vanilla data components, as far as the mod names them.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.equipment.Equippable;

public class DataComponents
{
	public static final DataComponentType<FoodProperties> FOOD = register("food");

	private static <T> DataComponentType<T> register(String name)
	{
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), DataComponentType.<T>builder().build());
	}

	public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable");

	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("damage");
}
