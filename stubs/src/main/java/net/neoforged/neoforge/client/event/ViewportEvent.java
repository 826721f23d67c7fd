// Stand-in for NeoForge's viewport events; listeners may turn the camera each frame.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ViewportEvent extends Event
{
	public static class ComputeCameraAngles extends ViewportEvent
	{
		private float yaw;
		private float pitch;

		public ComputeCameraAngles(float yaw, float pitch)
		{
			this.yaw = yaw;
			this.pitch = pitch;
		}

		public float getYaw()
		{
			return this.yaw;
		}

		public void setYaw(float yaw)
		{
			this.yaw = yaw;
		}

		public float getPitch()
		{
			return this.pitch;
		}

		public void setPitch(float pitch)
		{
			this.pitch = pitch;
		}
	}
}
