// Stand-in for Minecraft's wrapped goal: a goal with its priority and running state.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal extends Goal
{
	private final int priority;
	private final Goal goal;
	private boolean running;

	public WrappedGoal(int priority, Goal goal)
	{
		this.priority = priority;
		this.goal = goal;
	}

	@Override
	public java.util.EnumSet<Flag> getFlags()
	{
		return this.goal.getFlags();
	}

	@Override
	public boolean canUse()
	{
		return this.goal.canUse();
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.goal.canContinueToUse();
	}

	@Override
	public boolean isInterruptable()
	{
		return this.goal.isInterruptable();
	}

	@Override
	public void start()
	{
		this.running = true;
		this.goal.start();
	}

	/**
	 * Calls the goal's stop even when it is not running; Minecraft's wrapper stops only a running
	 * goal.
	 */
	@Override
	public void stop()
	{
		this.running = false;
		this.goal.stop();
	}

	@Override
	public void tick()
	{
		this.goal.tick();
	}

	public boolean isRunning()
	{
		return this.running;
	}

	public int getPriority()
	{
		return this.priority;
	}

	public Goal getGoal()
	{
		return this.goal;
	}
}
