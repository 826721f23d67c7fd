// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class Player extends LivingEntity
{
	protected Player(Level level)
	{
		super(EntityType.PLAYER, level);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0D).add(Attributes.MOVEMENT_SPEED, 0.1D);
	}

	private final Inventory inventory = new Inventory(this);
	/** The menu this player has open; null while none is. */
	public AbstractContainerMenu containerMenu;

	public Inventory getInventory()
	{
		return this.inventory;
	}
}
