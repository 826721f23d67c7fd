/*
 * An item set up as equipment: the constructor forces a stack size of 1 and adds an equippable
 * component with the generic armour equip sound.
 */
package com.zalrovia.rediscovered.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Armour for the red dragon, worn in its body slot.
 */
public class DragonArmorItem extends Item
{
	public DragonArmorItem(Item.Properties properties)
	{
		super(properties.stacksTo(1).component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.BODY, SoundEvents.ARMOR_EQUIP_GENERIC)));
	}
}
