// Stand-in for Minecraft's simple criterion trigger: grants each listening advancement of a player whose instance matches.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T>
{
	/**
	 * Listeners sit in lists here, so one added twice stays twice; Minecraft keeps sets.
	 */
	private final Map<PlayerAdvancements, List<CriterionTrigger.Listener<T>>> players = new HashMap<>();

	@Override
	public void addPlayerListener(PlayerAdvancements advancements, CriterionTrigger.Listener<T> listener)
	{
		this.players.computeIfAbsent(advancements, a -> new ArrayList<>()).add(listener);
	}

	@Override
	public void removePlayerListeners(PlayerAdvancements advancements)
	{
		this.players.remove(advancements);
	}

	protected void trigger(ServerPlayer player, Predicate<T> test)
	{
		PlayerAdvancements advancements = player.getAdvancements();
		for (CriterionTrigger.Listener<T> listener : List.copyOf(this.players.getOrDefault(advancements, List.of())))
		{
			T instance = listener.trigger();
			if (instance.player().map(p -> p.matches(player)).orElse(true) && test.test(instance))
				listener.run(advancements);
		}
	}

	public interface SimpleInstance extends CriterionTriggerInstance
	{
		Optional<ContextAwarePredicate> player();
	}
}
