/*
 * Declares the mod's item and entity type tag keys, each in the mod's namespace.
 */
package com.zalrovia.rediscovered.data;

import com.zalrovia.rediscovered.RediscoveredMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class RediscoveredTags
{
	public static class Items
	{
		public static final TagKey<Item> RED_DRAGON_FOODS = tag("red_dragon_foods");

		/**
		 * tag("red_dragon_foods") gives the key rediscovered:red_dragon_foods in the item
		 * registry.
		 */
		private static TagKey<Item> tag(String name)
		{
			return TagKey.create(Registries.ITEM, RediscoveredMod.locate(name));
		}

		/** Small flowers the tailor never sells. */
		public static final TagKey<Item> TAILOR_UNSELLABLE_FLOWERS = tag("tailor_unsellable_flowers");
	}

	public static class Entities
	{
		public static final TagKey<EntityType<?>> PIGMAN_ALLIES = tag("pigman_allies");

		/**
		 * Works like the item helper, but its keys point into the entity type registry.
		 */
		private static TagKey<EntityType<?>> tag(String name)
		{
			return TagKey.create(Registries.ENTITY_TYPE, RediscoveredMod.locate(name));
		}
	}
}
