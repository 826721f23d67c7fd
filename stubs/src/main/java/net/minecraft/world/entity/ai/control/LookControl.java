// Stand-in for Minecraft's look control: turns the mob's head toward where it was last told to look.
// Stand-in for Minecraft's look control: the spot the mob wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl
{
	protected final Mob mob;
	protected Vec3 wanted;

	public LookControl(Mob mob)
	{
		this.mob = mob;
	}

	public void setLookAt(Vec3 pos)
	{
		this.wanted = pos;
	}

	public void setLookAt(Entity entity)
	{
		this.setLookAt(entity.position().add(0.0D, entity.getBbHeight() * 0.85D, 0.0D));
	}

	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle)
	{
		this.setLookAt(entity);
	}

	public void tick()
	{
		if (this.wanted != null)
			this.mob.setYHeadRot((float) (Mth.atan2(this.wanted.z - this.mob.getZ(), this.wanted.x - this.mob.getX()) * Mth.RAD_TO_DEG) - 90.0F);
		this.wanted = null;
	}
}
