package com.zalrovia.rediscovered.item;

import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Playing the flute calls the player's own red dragons within 128 blocks to where the player
 * stands.
 */
public class RubyFluteItem extends Item
{
	public RubyFluteItem(Item.Properties properties)
	{
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand)
	{
		if (!level.isClientSide())
			level.getEntitiesOfClass(RedDragonOffspringEntity.class, player.getBoundingBox().inflate(128.0D)).forEach(dragon -> dragon.summonFromFlute(player));
		return InteractionResult.SUCCESS;
	}
}
