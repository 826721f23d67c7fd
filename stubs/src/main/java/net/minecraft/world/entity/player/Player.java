// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.GameType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.network.chat.Component;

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

	public GameType gameMode = GameType.SURVIVAL;

	public boolean isCreative()
	{
		return this.gameMode == GameType.CREATIVE;
	}

	public boolean isSpectator()
	{
		return this.gameMode == GameType.SPECTATOR;
	}

	private final Inventory inventory = new Inventory(this);
	/** The menu this player has open; null while none is. */
	public AbstractContainerMenu containerMenu;

	public Inventory getInventory()
	{
		return this.inventory;
	}

	public void attack(Entity target)
	{
		// Only a living target is hurt, and only by the attack damage attribute; Minecraft's
		// attack also applies criticals, sweeps, knockback, enchantments and the attack cooldown.
		if (target instanceof LivingEntity living && living.hurtServer((ServerLevel) this.level(), new DamageSource(this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE)))
			this.setLastHurtMob(target);
	}

	private final Abilities abilities = new Abilities();
	/** The last message shown above the hotbar. */
	public Component overlayMessage;

	public Abilities getAbilities()
	{
		return this.abilities;
	}

	public void sendOverlayMessage(Component message)
	{
		this.overlayMessage = message;
	}

	/** A player's own client moves it. */
	@Override
	public boolean isClientAuthoritative()
	{
		return true;
	}
}
