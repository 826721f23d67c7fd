/*
 * Both constructors build the same slot layout, so client and server menus agree on indices: 0 is
 * the saddle, 1 the body armour, and 2 onwards the player's inventory. The slots read and write
 * the dragon's own equipment through its slot containers, and the screen's button reaches
 * clickMenuButton.
 */
package com.zalrovia.rediscovered.client.gui;

import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;
import com.zalrovia.rediscovered.registry.RediscoveredMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The dragon's saddle and body armour slots where a horse's are, then the player's inventory.
 */
public class DragonInventoryMenu extends AbstractContainerMenu
{
	public final RedDragonOffspringEntity dragon;

	/**
	 * The client side: the server wrote the dragon's entity id.
	 */
	public DragonInventoryMenu(int id, Inventory inventory, RegistryFriendlyByteBuf buffer)
	{
		// Reads one int, so the opener must have written only the entity id; the entity found is
		// cast to the dragon type.
		this(id, inventory, (RedDragonOffspringEntity) inventory.player.level().getEntity(buffer.readInt()));
	}

	public DragonInventoryMenu(int id, Inventory inventory, RedDragonOffspringEntity dragon)
	{
		super(RediscoveredMenus.DRAGON_INVENTORY, id);
		this.dragon = dragon;
		this.addSlot(this.equipmentSlot(EquipmentSlot.SADDLE, 18));
		this.addSlot(this.equipmentSlot(EquipmentSlot.BODY, 36));
		this.addStandardInventorySlots(inventory, 8, 84);
	}

	private Slot equipmentSlot(EquipmentSlot slot, int y)
	{
		// Each equipment container is used at index 0 and drawn in the x 8 column at the given
		// height.
		return new Slot(this.dragon.createEquipmentSlotContainer(slot), 0, 8, y)
		{
			@Override
			public boolean mayPlace(ItemStack stack)
			{
				return DragonInventoryMenu.this.dragon.isEquippableInSlot(stack, slot);
			}
		};
	}

	/**
	 * The screen's one button cycles the dragon's movement type.
	 */
	@Override
	public boolean clickMenuButton(Player player, int id)
	{
		// Any button id cycles, since the id is not read; returning true accepts the click.
		this.dragon.cycleMovementType();
		return true;
	}

	/**
	 * Shift-clicking moves nothing.
	 */
	@Override
	public ItemStack quickMoveStack(Player player, int index)
	{
		return ItemStack.EMPTY;
	}

	@Override
	public boolean stillValid(Player player)
	{
		return this.dragon.isAlive() && player.distanceTo(this.dragon) < 8.0F;
	}
}
