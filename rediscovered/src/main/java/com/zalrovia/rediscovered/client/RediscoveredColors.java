/*
 * Registers an item tint so the quivers and studded armor pieces show their dyed color on layer 0
 * and no tint elsewhere.
 */
package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.registry.RediscoveredItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.item.IDyeableArmorItem;

public class RediscoveredColors
{
	public static class ItemCol extends ItemColors
	{
		public static void init()
		{
			ItemColors itemColors = Minecraft.func_71410_x().getItemColors();

			itemColors.func_199877_a((stack, layer) ->
			{
				// -1 means no tint for layers other than 0; the cast requires every listed item to
				// implement IDyeableArmorItem.
				return layer == 0 ? ((IDyeableArmorItem) stack.func_77973_b()).func_200886_f(stack) : -1;
			}, RediscoveredItems.leather_quiver, RediscoveredItems.studded_quiver, RediscoveredItems.studded_boots, RediscoveredItems.studded_leggings, RediscoveredItems.studded_chestplate, RediscoveredItems.studded_helmet);
		}
	}
}
