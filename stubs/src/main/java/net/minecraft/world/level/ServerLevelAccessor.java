// Stand-in for Minecraft's server level accessor: the level a mob spawns into, with its players.
package net.minecraft.world.level;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public interface ServerLevelAccessor
{
	RandomSource getRandom();

	List<? extends Player> players();

	/** The nearest player the predicate takes within the distance (any, when negative). */
	default Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> predicate)
	{
		Vec3 pos = new Vec3(x, y, z);
		return this.players().stream().filter(p -> predicate.test(p) && (distance < 0.0D || p.distanceToSqr(pos) < distance * distance)).min(Comparator.comparingDouble(p -> p.distanceToSqr(pos))).orElse(null);
	}
}
