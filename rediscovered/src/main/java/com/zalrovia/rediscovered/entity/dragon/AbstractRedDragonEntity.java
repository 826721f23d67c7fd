package com.zalrovia.rediscovered.entity.dragon;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.DragonFlightHistory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * A tamable dragon. It walks with the usual mob AI; while useNormalAI is false it flies itself
 * toward its dragon target, else toward targetVec, turning through a yaw velocity.
 */
public abstract class AbstractRedDragonEntity extends TamableAnimal
{
	@Nullable
	public Vec3 targetVec;
	public boolean forceNewTarget;
	@Nullable
	private LivingEntity dragonTarget;
	protected float yawVelocity;
	// The wing cycle: one flap per whole number.
	public float animTime, prevAnimTime;
	public final DragonFlightHistory flightHistory = new DragonFlightHistory();

	protected AbstractRedDragonEntity(EntityType<? extends AbstractRedDragonEntity> type, Level level)
	{
		super(type, level);
	}

	public static AttributeSupplier.Builder createDragonAttributes()
	{
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 80.0D).add(Attributes.FLYING_SPEED, 1.5D).add(Attributes.FOLLOW_RANGE, 64.0D);
	}

	public abstract boolean isFlying();

	@Nullable
	public LivingEntity getDragonTarget()
	{
		return this.dragonTarget;
	}

	public void setDragonTarget(@Nullable LivingEntity target)
	{
		this.dragonTarget = target;
	}

	/** A new wander point in the air around the dragon. */
	protected void setNewTarget()
	{
		this.forceNewTarget = false;
		this.targetVec = this.position().add(this.random.nextGaussian() * 30.0D, this.random.nextGaussian() * 8.0D, this.random.nextGaussian() * 30.0D);
	}

	/** False while the dragon flies itself: travel steers it then, without pathfinding. */
	protected boolean useNormalAI()
	{
		return !this.isFlying();
	}

	/** When enforced, a flight target more than 80 blocks away is given up. */
	protected boolean shouldEnforceFlyingDistanceLimit()
	{
		return true;
	}

	protected boolean canPathfind()
	{
		return this.useNormalAI();
	}

	/** Wing cycles a tick: fewer the faster it moves. */
	public float getFlapSpeed(float motion)
	{
		return 0.2F / (motion * 10.0F + 1.0F);
	}

	public void playFlapSound()
	{
		this.playSound(SoundEvents.ENDER_DRAGON_FLAP, 2.0F, 0.8F + this.random.nextFloat() * 0.3F);
	}

	/** Height gained over five samples: positive when climbing. */
	public double getUpDownTilt()
	{
		return Mth.clamp(this.flightHistory.get(5).y() - this.flightHistory.get(10).y(), -2.0D, 2.0D);
	}

	protected void forceDragonHeadRot()
	{
		this.setYHeadRot(this.getYRot());
		this.yBodyRot = this.getYRot();
	}

	protected boolean shouldResetYawVelocity()
	{
		return false;
	}

	public double getPassengersRidingOffset()
	{
		return this.getBbHeight() * 0.75D;
	}

	@Override
	public void aiStep()
	{
		this.prevAnimTime = this.animTime;
		this.animTime += this.getFlapSpeed((float) this.getDeltaMovement().horizontalDistance());
		// A flap sounds once a cycle.
		if (this.isFlying() && Mth.floor(this.prevAnimTime) != Mth.floor(this.animTime))
			this.playFlapSound();
		this.flightHistory.record(this.getY(), this.getYRot());
		this.forceDragonHeadRot();
		if (this.shouldResetYawVelocity())
			this.yawVelocity = 0.0F;
		if (!this.canPathfind())
			this.getNavigation().stop();
		super.aiStep();
	}

	@Override
	public void travel(Vec3 input)
	{
		if (this.useNormalAI())
		{
			super.travel(input);
			return;
		}
		Vec3 target = this.dragonTarget != null ? this.dragonTarget.position().add(0.0D, this.dragonTarget.getBbHeight(), 0.0D) : this.targetVec;
		if (target != null && this.shouldEnforceFlyingDistanceLimit() && this.distanceToSqr(target) > 80.0D * 80.0D)
		{
			this.dragonTarget = null;
			this.targetVec = null;
			target = null;
		}
		if (this.forceNewTarget || this.dragonTarget == null && target != null && this.distanceToSqr(target) < 4.0D)
			this.setNewTarget();
		Vec3 motion = this.getDeltaMovement().scale(0.8D);
		if (target != null)
		{
			Vec3 to = target.subtract(this.position());
			float yaw = (float) (Mth.atan2(to.z, to.x) * Mth.RAD_TO_DEG) - 90.0F;
			this.yawVelocity = this.yawVelocity * 0.8F + Mth.wrapDegrees(yaw - this.getYRot()) * 0.1F;
			this.setYRot(this.getYRot() + Mth.clamp(this.yawVelocity, -15.0F, 15.0F));
			motion = motion.add(to.normalize().scale(this.getAttributeValue(Attributes.FLYING_SPEED) * 0.2D));
		}
		this.setDeltaMovement(motion);
		this.move(MoverType.SELF, motion);
	}
}
