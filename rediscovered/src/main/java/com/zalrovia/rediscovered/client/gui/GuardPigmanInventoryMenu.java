/*
 * Lays out six pigman slots in the order of SLOTS at menu indices 0 to 5, and the player's
 * inventory from 6. Each slot is backed by the pigman's container for that equipment slot. The
 * client builds the same layout from the entity id it reads, so both sides agree on indices.
 */
package com.zalrovia.rediscovered.client.gui;

import com.zalrovia.rediscovered.entity.pigman.GuardPigmanEntity;
import com.zalrovia.rediscovered.registry.RediscoveredMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The pigman's armor down the left and its hands beside, where the player's inventory screen has
 * them, then the player's inventory.
 */
public class GuardPigmanInventoryMenu extends AbstractContainerMenu
{
	private static final EquipmentSlot[] SLOTS = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND };
	public final GuardPigmanEntity pigman;

	// The client reads the entity id the server wrote.
	public GuardPigmanInventoryMenu(int id, Inventory inventory, RegistryFriendlyByteBuf buffer)
	{
		this(id, inventory, (GuardPigmanEntity) inventory.player.level().getEntity(buffer.readInt()));
	}

	public GuardPigmanInventoryMenu(int id, Inventory inventory, GuardPigmanEntity pigman)
	{
		super(RediscoveredMenus.GUARD_PIGMAN, id);
		this.pigman = pigman;
		for (int i = 0; i < SLOTS.length; i++)
		{
			EquipmentSlot slot = SLOTS[i];
			// The first four go down the x 8 column at y 8, 26, 44 and 62; the main hand (i 4)
			// lands at x 77, y 8 + 2 * 18 = 44, and the off hand at y 62.
			this.addSlot(new Slot(pigman.createEquipmentSlotContainer(slot), 0, i < 4 ? 8 : 77, 8 + (i < 4 ? i : i - 2) * 18)
			{
				@Override
				public boolean mayPlace(ItemStack stack)
				{
					// canUseSlot must hold first; the hands then use the hand checks, and armour
					// uses the equippable check.
					return pigman.canUseSlot(slot) && (slot == EquipmentSlot.MAINHAND ? pigman.isValidHandEquip(stack) : slot == EquipmentSlot.OFFHAND ? pigman.isValidOffHandEquip(stack) : pigman.isEquippableInSlot(stack, slot));
				}
			});
		}
		this.addStandardInventorySlots(inventory, 8, 84);
	}

	// Shift-clicking moves nothing.
	@Override
	public ItemStack quickMoveStack(Player player, int index)
	{
		return ItemStack.EMPTY;
	}

	@Override
	public boolean stillValid(Player player)
	{
		// The menu closes once the pigman dies or the player is 8 blocks or more away.
		return this.pigman.isAlive() && player.distanceTo(this.pigman) < 8.0F;
	}
}
