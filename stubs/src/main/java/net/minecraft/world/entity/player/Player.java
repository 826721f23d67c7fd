// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.GameType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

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
}
