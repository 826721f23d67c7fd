// Stand-in for Minecraft's arrow: shot from its owner's eyes (it does not fly on).
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class Arrow extends Entity
{
	public Arrow(EntityType<? extends Arrow> type, Level level)
	{
		super(type, level);
	}

	public Arrow(Level level, LivingEntity owner, ItemStack pickupItem, ItemStack weapon)
	{
		this(EntityType.ARROW, level);
		this.setPos(owner.getX(), owner.getY() + 1.5D, owner.getZ());
	}

	/**
	 * The inaccuracy argument is ignored here; Minecraft adds random spread scaled by it.
	 */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy)
	{
		this.setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder)
	{
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input)
	{
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output)
	{
	}
}
