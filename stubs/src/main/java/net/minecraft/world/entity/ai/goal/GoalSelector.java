// Stand-in for Minecraft's goal selector: goals by priority, started and stopped each tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector
{
	private final List<WrappedGoal> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal)
	{
		this.goals.add(new WrappedGoal(priority, goal));
		this.goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
	}

	public List<WrappedGoal> getAvailableGoals()
	{
		return this.goals;
	}

	/** Stops goals that can't go on, starts the usable ones whose flags no running goal of a higher priority holds, then ticks the running ones. */
	public void tick()
	{
		for (WrappedGoal w : this.goals)
			if (w.isRunning() && !w.canContinueToUse())
				w.stop();
		for (WrappedGoal w : this.goals)
			if (!w.isRunning() && this.flagsFree(w) && w.canUse())
			{
				for (WrappedGoal other : this.goals)
					if (other != w && other.isRunning() && other.getPriority() > w.getPriority() && !java.util.Collections.disjoint(other.getFlags(), w.getFlags()))
						other.stop();
				w.start();
			}
		for (WrappedGoal w : this.goals)
			if (w.isRunning())
				w.tick();
	}

	private boolean flagsFree(WrappedGoal w)
	{
		for (WrappedGoal other : this.goals)
			if (other != w && other.isRunning() && !java.util.Collections.disjoint(other.getFlags(), w.getFlags()) && (other.getPriority() <= w.getPriority() || !other.isInterruptable()))
				return false;
		return true;
	}
}
