// Stand-in for Minecraft's criterion: a trigger with the instance it listens for.
package net.minecraft.advancements;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance)
{
}
