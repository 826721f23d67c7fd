// Stand-in for Minecraft's walk animation state: a limb speed easing toward a target and the swing it adds up.
package net.minecraft.world.entity;

public class WalkAnimationState
{
	private float speed;
	private float position;

	public void update(float targetSpeed, float factor, float positionScale)
	{
		this.speed += (targetSpeed - this.speed) * factor;
		this.position += this.speed * positionScale;
	}
}
