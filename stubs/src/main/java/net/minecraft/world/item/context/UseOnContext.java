// Stand-in for Minecraft's context of using an item on a block: a player's click on the top face of the block at a position.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext
{
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos clickedPos;

	public UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos)
	{
		this.player = player;
		this.hand = hand;
		this.clickedPos = clickedPos;
	}

	public Level getLevel()
	{
		return this.player.level();
	}

	public Player getPlayer()
	{
		return this.player;
	}

	public InteractionHand getHand()
	{
		return this.hand;
	}

	public BlockPos getClickedPos()
	{
		return this.clickedPos;
	}

	public ItemStack getItemInHand()
	{
		return this.player.getItemInHand(this.hand);
	}
}
