// Stand-in for Minecraft's look control: the spot the mob wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.phys.Vec3;

public class LookControl
{
	protected Vec3 wanted;

	public void setLookAt(Vec3 pos)
	{
		this.wanted = pos;
	}
}
