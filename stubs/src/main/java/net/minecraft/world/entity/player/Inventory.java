// Stand-in for Minecraft's player inventory: the 36 main and hotbar slots (0-8 hotbar).
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer
{
	public final Player player;

	public Inventory(Player player)
	{
		super(36);
		this.player = player;
	}
}
