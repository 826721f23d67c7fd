/*
 * An animation progress value that the owning entity's tick advances once per game tick. Each
 * instance adds itself to the list given to its constructor; callers read the interpolated value
 * for rendering and atApex or getApexTicks for timing. play, forcePlay and stop only set the
 * playing flag, and the value moves toward 1 or 0 during tick.
 */
package com.zalrovia.rediscovered.entity.util.animation;

import java.util.List;

import net.minecraft.world.entity.Entity;

/**
 * Goes from 0 to its apex 1 at speedIn per second while playing, back at speedOut once stopped.
 */
public class AnimData
{
	private final float speedIn;
	private final float speedOut;
	private final boolean eased;
	private boolean serverControlledStops;
	private boolean clientSide;
	private boolean playing;
	private float value;
	private float oValue;
	private int apexTicks;

	public AnimData(List<AnimData> anims, float speed, boolean eased)
	{
		this(anims, speed, speed, eased);
	}

	public AnimData(List<AnimData> anims, float speedIn, float speedOut, boolean eased)
	{
		this.speedIn = speedIn;
		this.speedOut = speedOut;
		this.eased = eased;
		anims.add(this);
	}

	/**
	 * On the server, play(false) then leaves it playing; only forcePlay(false) or stop() end it.
	 */
	public AnimData serverControlledStops()
	{
		this.serverControlledStops = true;
		return this;
	}

	public void play()
	{
		this.play(true);
	}

	public void play(boolean play)
	{
		// The server-side hold only applies after a tick has recorded which side the entity is on.
		if (play || !this.serverControlledStops || this.clientSide)
			this.playing = play;
	}

	public void forcePlay(boolean play)
	{
		this.playing = play;
	}

	public void stop()
	{
		this.playing = false;
	}

	public boolean isPlaying()
	{
		return this.playing;
	}

	public boolean isActive()
	{
		return this.playing || this.value > 0.0F;
	}

	public boolean atApex()
	{
		return this.value >= 1.0F;
	}

	public int getApexTicks()
	{
		return this.apexTicks;
	}

	// Eased ones follow a smoothstep curve.
	public float getValue(float partialTick)
	{
		float v = this.oValue + (this.value - this.oValue) * partialTick;
		// Smoothstep example: v 0.5 stays 0.5, v 0.25 gives 0.15625.
		return this.eased ? v * v * (3.0F - 2.0F * v) : v;
	}

	public void tick(Entity entity)
	{
		this.clientSide = entity.level().isClientSide();
		this.oValue = this.value;
		// Speeds are per second, so divided by 20: speed 0.75 adds 0.0375 a tick and takes 27
		// ticks from 0 to 1.
		this.value = Math.clamp(this.value + (this.playing ? this.speedIn : -this.speedOut) / 20.0F, 0.0F, 1.0F);
		// Counts ticks at the apex while still playing; resets to 0 on stopping or dropping below
		// 1.
		this.apexTicks = this.playing && this.atApex() ? this.apexTicks + 1 : 0;
	}
}
