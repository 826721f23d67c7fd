// Stand-in for Minecraft's tamable animal: owner, tameness and sitting. As in the game, an owner read from a save makes it tame.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.UUIDUtil;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class TamableAnimal extends Animal
{
	private UUID owner;
	private boolean tame;
	private boolean inSittingPose;
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level)
	{
		super(type, level);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output)
	{
		super.addAdditionalSaveData(output);
		output.storeNullable("Owner", UUIDUtil.CODEC, this.owner);
		output.putBoolean("Sitting", this.orderedToSit);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input)
	{
		super.readAdditionalSaveData(input);
		this.owner = input.read("Owner", UUIDUtil.CODEC).orElse(null);
		this.tame = this.owner != null;
		this.inSittingPose = this.orderedToSit = input.getBooleanOr("Sitting", false);
	}

	public boolean isTame()
	{
		return this.tame;
	}

	public boolean isInSittingPose()
	{
		return this.inSittingPose;
	}

	public void setInSittingPose(boolean sitting)
	{
		this.inSittingPose = sitting;
	}

	public boolean isOrderedToSit()
	{
		return this.orderedToSit;
	}

	public void setOrderedToSit(boolean orderedToSit)
	{
		this.orderedToSit = orderedToSit;
	}

	public LivingEntity getOwner()
	{
		return this.level().getEntity(this.owner) instanceof LivingEntity owner ? owner : null;
	}

	/** Names the owner; it does not tame. */
	public void setOwner(LivingEntity owner)
	{
		this.owner = owner == null ? null : owner.getUUID();
	}

	public void tryToTeleportToOwner()
	{
		LivingEntity owner = this.getOwner();
		if (owner != null)
		{
			// The game tries random spots around the owner and may not move at all; this stub
			// always moves onto the owner's exact position.
			this.snapTo(owner.getX(), owner.getY(), owner.getZ());
			this.getNavigation().stop();
		}
	}
}
