// Stand-in for Minecraft's frame timer: the part of a tick that has passed this frame.
package net.minecraft.client;

public class DeltaTracker
{
	public float partialTick;

	public float getGameTimeDeltaPartialTick(boolean runsNormally)
	{
		return this.partialTick;
	}
}
