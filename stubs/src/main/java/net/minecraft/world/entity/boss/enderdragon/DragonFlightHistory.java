// Stand-in for Minecraft's dragon flight history: the last 64 height and yaw samples, newest first.
package net.minecraft.world.entity.boss.enderdragon;

import java.util.Arrays;
import net.minecraft.util.Mth;

public class DragonFlightHistory
{
	private final Sample[] samples = new Sample[64];
	private int head = -1;

	public DragonFlightHistory()
	{
		Arrays.fill(this.samples, new Sample(0.0D, 0.0F));
	}

	public void record(double y, float yRot)
	{
		Sample sample = new Sample(y, yRot);
		if (this.head < 0)
			Arrays.fill(this.samples, sample);
		this.head = this.head + 1 & 63;
		this.samples[this.head] = sample;
	}

	public Sample get(int delay)
	{
		return this.samples[this.head - delay & 63];
	}

	public Sample get(int delay, float partialTick)
	{
		Sample now = this.get(delay), before = this.get(delay + 1);
		return new Sample(Mth.lerp(partialTick, before.y(), now.y()), Mth.rotLerp(partialTick, before.yRot(), now.yRot()));
	}

	public record Sample(double y, float yRot)
	{
	}
}
