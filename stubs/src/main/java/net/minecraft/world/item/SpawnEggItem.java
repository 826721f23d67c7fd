// Stand-in for Minecraft's spawn egg: an item that names the entity type it spawns.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item
{
	private final EntityType<?> type;

	public SpawnEggItem(EntityType<?> type, Item.Properties properties)
	{
		super(properties);
		this.type = type;
	}

	public EntityType<?> getType(ItemStack stack)
	{
		return this.type;
	}
}
