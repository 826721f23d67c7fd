// Stand-in for Minecraft's criterion trigger: per-player listeners that a trigger call grants.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;
import net.minecraft.server.PlayerAdvancements;

public interface CriterionTrigger<T extends CriterionTriggerInstance>
{
	void addPlayerListener(PlayerAdvancements advancements, Listener<T> listener);

	void removePlayerListeners(PlayerAdvancements advancements);

	Codec<T> codec();

	default Criterion<T> createCriterion(T instance)
	{
		return new Criterion<>(this, instance);
	}

	record Listener<T extends CriterionTriggerInstance>(T trigger, Identifier advancement, String criterion)
	{
		public void run(PlayerAdvancements advancements)
		{
			advancements.award(this.advancement, this.criterion);
		}
	}
}
