/*
 * Skips pathfinding when the mob can move in a straight, unobstructed line to the target entity
 * and also sees it, returning a one-node path to the target's block. Otherwise it falls back to
 * the normal ground path search.
 */
package com.zalrovia.rediscovered.entity.ai;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class DirectGroundPathNavigation extends GroundPathNavigation
{
	public DirectGroundPathNavigation(Mob mob, Level level)
	{
		super(mob, level);
	}

	protected boolean canMoveDirectly(Vec3 from, Vec3 to)
	{
		return isClearForMovementBetween(this.mob, from, to, true);
	}

	@Override
	public Path createPath(Entity entity, int reachRadius)
	{
		// Both the clear straight line for the mob's body and line of sight must hold; if either
		// fails, the regular search with reachRadius runs.
		if (canMoveDirectly(mob.position(), entity.position()) && mob.getSensing().hasLineOfSight(entity))
		{
			BlockPos blockpos = entity.blockPosition();
			return new Path(List.of(new Node(blockpos.getX(), blockpos.getY(), blockpos.getZ())), blockpos, false);
		}

		return super.createPath(entity, reachRadius);
	}
}
