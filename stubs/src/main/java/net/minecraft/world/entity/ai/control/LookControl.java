// Stand-in for Minecraft's look control: where the mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.phys.Vec3;

public class LookControl
{
	private Vec3 wanted;

	public void setLookAt(Vec3 pos)
	{
		this.wanted = pos;
	}
}
