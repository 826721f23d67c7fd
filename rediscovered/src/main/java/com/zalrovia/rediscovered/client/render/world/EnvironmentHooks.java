package com.zalrovia.rediscovered.client.render.world;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Environment values the client works out each frame.
 */
public class EnvironmentHooks
{
	private static final float TRANSITION_TICKS = 100;
	@Nullable
	private static ClientLevel lastLevel;
	private static long arrivalTime;

	/**
	 * How far the view has settled into the level since the client last changed level (every
	 * change brings a new level): 0 on arrival, rising with game time to 1 after TRANSITION_TICKS.
	 */
	public static float getOverworldBiasFromTime()
	{
		ClientLevel level = Minecraft.getInstance().level;
		if (level != lastLevel)
		{
			lastLevel = level;
			arrivalTime = level.getGameTime();
		}
		return Math.clamp((level.getGameTime() - arrivalTime) / TRANSITION_TICKS, 0, 1);
	}
}
