// Stand-in for Minecraft's number provider: a number a loot function reads from its context.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider
{
	float getFloat(LootContext context);

	default int getInt(LootContext context)
	{
		return Math.round(this.getFloat(context));
	}
}
