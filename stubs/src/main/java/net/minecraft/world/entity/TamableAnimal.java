// Stand-in for Minecraft's tamable animal: owner, tameness and sitting. As in the game, an owner read from a save makes it tame.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class TamableAnimal extends Animal
{
	private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(TamableAnimal.class, EntityDataSerializers.BYTE);
	private static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_OWNERUUID_ID = SynchedEntityData.defineId(TamableAnimal.class, EntityDataSerializers.OPTIONAL_LIVING_ENTITY_REFERENCE);
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level)
	{
		super(type, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder)
	{
		super.defineSynchedData(builder);
		builder.define(DATA_FLAGS_ID, (byte) 0);
		builder.define(DATA_OWNERUUID_ID, Optional.empty());
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output)
	{
		super.addAdditionalSaveData(output);
		this.entityData.get(DATA_OWNERUUID_ID).ifPresent(owner -> output.store("Owner", UUIDUtil.CODEC, owner.getUUID()));
		output.putBoolean("Sitting", this.orderedToSit);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input)
	{
		super.readAdditionalSaveData(input);
		Optional<UUID> owner = input.read("Owner", UUIDUtil.CODEC);
		this.entityData.set(DATA_OWNERUUID_ID, owner.map(EntityReference::<LivingEntity>of));
		this.setFlag(4, owner.isPresent());
		this.orderedToSit = input.getBooleanOr("Sitting", false);
		this.setInSittingPose(this.orderedToSit);
	}

	private void setFlag(int bit, boolean on)
	{
		byte flags = this.entityData.get(DATA_FLAGS_ID);
		this.entityData.set(DATA_FLAGS_ID, (byte) (on ? flags | bit : flags & ~bit));
	}

	public boolean isTame()
	{
		return (this.entityData.get(DATA_FLAGS_ID) & 4) != 0;
	}

	public boolean isInSittingPose()
	{
		return (this.entityData.get(DATA_FLAGS_ID) & 1) != 0;
	}

	public void setInSittingPose(boolean sitting)
	{
		this.setFlag(1, sitting);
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
		return this.entityData.get(DATA_OWNERUUID_ID).map(owner -> owner.getEntity(this.level(), LivingEntity.class)).orElse(null);
	}

	/** Sets the owner only; it does not tame. */
	public void setOwner(LivingEntity owner)
	{
		this.entityData.set(DATA_OWNERUUID_ID, Optional.ofNullable(owner).map(EntityReference::<LivingEntity>of));
	}

	public void tryToTeleportToOwner()
	{
		LivingEntity owner = this.getOwner();
		if (owner != null)
		{
			this.snapTo(owner.getX(), owner.getY(), owner.getZ());
			this.getNavigation().stop();
		}
	}
}
