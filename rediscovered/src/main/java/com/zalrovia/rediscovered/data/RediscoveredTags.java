package com.zalrovia.rediscovered.data;

import com.zalrovia.rediscovered.RediscoveredMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class RediscoveredTags
{
	public static class Items
	{
		public static final TagKey<net.minecraft.world.item.Item> RED_DRAGON_FOODS = tag("red_dragon_foods");

		private static TagKey<net.minecraft.world.item.Item> tag(String name)
		{
			return TagKey.create(Registries.ITEM, RediscoveredMod.locate(name));
		}

		/** Small flowers the tailor never sells. */
		public static final TagKey<net.minecraft.world.item.Item> TAILOR_UNSELLABLE_FLOWERS = tag("tailor_unsellable_flowers");
	}

	public static class Entities
	{
		public static final TagKey<EntityType<?>> PIGMAN_ALLIES = tag("pigman_allies");

		private static TagKey<EntityType<?>> tag(String name)
		{
			return TagKey.create(Registries.ENTITY_TYPE, RediscoveredMod.locate(name));
		}
	}
}
