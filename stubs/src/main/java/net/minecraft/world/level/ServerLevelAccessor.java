// Stand-in for Minecraft's server level accessor: the level a mob spawns into, with its players.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public interface ServerLevelAccessor
{
	List<? extends Player> players();

	/** The nearest player within the distance (any distance when negative) that the predicate accepts. */
	default Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> predicate)
	{
		Player nearest = null;
		double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
		for (Player player : this.players())
		{
			double d = (player.getX() - x) * (player.getX() - x) + (player.getY() - y) * (player.getY() - y) + (player.getZ() - z) * (player.getZ() - z);
			if ((predicate == null || predicate.test(player)) && d < best)
			{
				best = d;
				nearest = player;
			}
		}
		return nearest;
	}
}
