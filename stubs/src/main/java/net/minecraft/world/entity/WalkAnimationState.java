// Stand-in for Minecraft's walk animation state: a limb speed easing toward a target.
package net.minecraft.world.entity;

public class WalkAnimationState
{
	private float speed;

	public void update(float targetSpeed, float factor, float positionScale)
	{
		this.speed += (targetSpeed - this.speed) * factor;
	}
}
