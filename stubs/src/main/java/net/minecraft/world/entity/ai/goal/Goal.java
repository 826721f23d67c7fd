// Stand-in for Minecraft's AI goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;
import java.util.EnumSet;

public abstract class Goal
{
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public abstract boolean canUse();

	public boolean canContinueToUse()
	{
		return this.canUse();
	}

	public boolean isInterruptable()
	{
		return true;
	}

	public void start()
	{
	}

	public void stop()
	{
	}

	public boolean requiresUpdateEveryTick()
	{
		return false;
	}

	public void tick()
	{
	}

	public void setFlags(EnumSet<Flag> flags)
	{
		this.flags.clear();
		this.flags.addAll(flags);
	}

	public EnumSet<Flag> getFlags()
	{
		return this.flags;
	}

	public enum Flag
	{
		MOVE,
		LOOK,
		JUMP,
		TARGET
	}

	protected static ServerLevel getServerLevel(Entity entity)
	{
		return (ServerLevel) entity.level();
	}

	/** The stand-in's selector ticks every goal every tick, so a delay needs no adjusting. */
	protected int adjustedTickDelay(int ticks)
	{
		// Minecraft halves the delay, rounding up, unless requiresUpdateEveryTick is true.
		return ticks;
	}
}
