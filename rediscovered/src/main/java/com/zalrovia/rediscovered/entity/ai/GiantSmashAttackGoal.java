/*
 * Drives a Giant's jump-and-smash attack. canUse checks for a target within 15 blocks and counts
 * down a cooldown. start launches the giant upward, plays the smash animation and adds transient
 * safe-fall and follow-range modifiers. tick adds extra gravity once the giant is falling; on the
 * first ground contact at the animation's apex it crushes, damages, knocks back and screen-shakes
 * nearby entities. stop removes all three modifiers and rolls a new cooldown, while activeTicks
 * caps how long the goal may run.
 */
package com.zalrovia.rediscovered.entity.ai;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.client.RediscoveredSounds;
import com.zalrovia.rediscovered.entity.util.IGiant;
import com.zalrovia.rediscovered.entity.util.animation.AnimData;
import com.zalrovia.rediscovered.network.PacketHandler;
import com.zalrovia.rediscovered.network.s_to_c.SendScreenShakePacket;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GiantSmashAttackGoal extends Goal
{
	final static Identifier GRAVITY_ID = RediscoveredMod.locate("giant_increased_gravity");
	final static Identifier FALL_DISTANCE_ID = RediscoveredMod.locate("giant_increased_fall_resist");
	final static Identifier FOLLOW_RANGE_ID = RediscoveredMod.locate("giant_increased_follow_range");

	/**
	 * Each modifier has a fixed id so it is added at most once and stop can remove it by id.
	 */
	final static AttributeModifier GRAVITY_MODIFIER = new AttributeModifier(GRAVITY_ID, 0.5, AttributeModifier.Operation.ADD_VALUE);
	final static AttributeModifier FALL_DISTANCE_MODIFIER = new AttributeModifier(FALL_DISTANCE_ID, 30, AttributeModifier.Operation.ADD_VALUE);
	final static AttributeModifier FOLLOW_RANGE_MODIFIER = new AttributeModifier(FOLLOW_RANGE_ID, 15, AttributeModifier.Operation.ADD_VALUE);

	private final Giant mob;
	/**
	 * canContinueToUse ends the goal when this reaches zero; start sets it to 200, and landing
	 * cuts it to 16.
	 */
	private int activeTicks = 70;
	/**
	 * Counted down inside canUse rather than tick, so it falls once per canUse call.
	 */
	private int cooldown = 0;
	/**
	 * Guards the landing effects so they run only once per jump.
	 */
	private boolean landed;

	public GiantSmashAttackGoal(Giant giant)
	{
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		this.mob = giant;
	}

	@Override
	public boolean canUse()
	{
		if (this.mob.getTarget() == null)
			return false;

		if (this.mob.distanceTo(this.mob.getTarget()) > 15)
			return false;

		// A giant that is stuck in place gets to smash sooner
		if (!this.mob.hasMovedHorizontallyRecently())
			this.cooldown -= 5;

		// The test uses the value before the decrement; with cooldown 1 this returns false and
		// leaves 0, and the next call returns true. A stuck giant at 20 drops to 15, fails, then
		// holds 14.
		return this.cooldown-- <= 0;
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.mob.isAlive() && !this.mob.isInWater() && (this.mob.getTarget() != null || this.smashAnim().isActive()) && this.activeTicks > 0;
	}

	@Override
	public void start()
	{
		this.landed = false;
		this.mob.getNavigation().stop();
		// Pushes the next ambient sound back as if one had just played.
		this.mob.ambientSoundTime = -this.mob.getAmbientSoundInterval();

		this.activeTicks = 200;

		this.smashAnim().play();

		this.mob.playSound(RediscoveredSounds.ENTITY_GIANT_JUMP_WOOSH, 5.0F, 0.5F);
		this.mob.playSound(RediscoveredSounds.ENTITY_GIANT_JUMP, 5.0F, this.mob.getVoicePitch());

		// Adds between 2.0 and 2.5 upward velocity on top of the current motion.
		this.mob.addDeltaMovement(Vec3.ZERO.add(0, 2 + this.mob.getRandom().nextDouble() * 0.5D, 0));
		var safeFall = this.mob.getAttribute(Attributes.SAFE_FALL_DISTANCE);

		// addTransientModifier throws if a modifier with the same id is already present, hence the
		// check.
		if (!safeFall.hasModifier(FALL_DISTANCE_ID))
			safeFall.addTransientModifier(FALL_DISTANCE_MODIFIER);

		var followRange = this.mob.getAttribute(Attributes.FOLLOW_RANGE);

		if (!followRange.hasModifier(FOLLOW_RANGE_ID))
			followRange.addTransientModifier(FOLLOW_RANGE_MODIFIER);
	}

	@Override
	public void tick()
	{
		LivingEntity target = this.mob.getTarget();

		if (this.activeTicks > 0)
			--this.activeTicks;

		if (target != null)
			this.mob.getLookControl().setLookAt(target.getEyePosition());

		int timeAtApex = 15;

		// Once the animation has held its apex for 15 ticks it is stopped.
		if (this.smashAnim().getApexTicks() >= timeAtApex)
			this.smashAnim().stop();

		// Reaches 40 blocks out horizontally and 15 vertically; it is gathered every tick but only
		// used on landing.
		AABB aabb = this.mob.getBoundingBox().inflate(40, 15, 40);
		Predicate<Entity> predicate = EntitySelector.LIVING_ENTITY_STILL_ALIVE.and((e) -> e != this.mob);
		List<Entity> nearby = this.mob.level().getEntities(this.mob, aabb, predicate);

		if (this.smashAnim().atApex() && this.mob.onGround() && !this.landed)
		{
			this.landed = true;
			this.mob.level().levelEvent(2013, this.mob.getOnPos(), 1000);

			// Entities directly underneath the landing giant get crushed
			if (this.mob.getDeltaMovement().y < 0)
				for (Entity entity : this.mob.level().getEntities(this.mob, this.mob.getBoundingBox(), predicate))
					entity.hurtServer(getServerLevel(this.mob), this.mob.damageSources().mace(this.mob), 30.0F);

			for (Entity entity : nearby)
			{
				float dist = entity.distanceTo(this.mob);

				if (entity instanceof ServerPlayer player)
					PacketHandler.sendToClient(new SendScreenShakePacket(player.onGround() && dist <= 15F ? 50 : 10), player);

				if (dist <= 15F)
					if (EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(entity))
						if (entity instanceof LivingEntity living)
							if (living.invulnerableTime <= 0)
							{
								boolean allied = this.mob.isAlliedTo(living);

								if (living.onGround())
									if (living.getAttribute(Attributes.KNOCKBACK_RESISTANCE).getValue() < 1.0D)
										if (allied || living.hurtServer(getServerLevel(this.mob), this.mob.damageSources().mace(this.mob), 20.0F))
										{
											Vec3 offset = living.position().subtract(this.mob.position());
											// With an offset of 5 and no resistance: (20 - 5) *
											// 0.7 * 1 = 10.5, halved to 5.25; at 15 blocks it is
											// 1.75.
											double knockback = getKnockbackPower(this.mob, living, offset) * 0.5D;

											Vec3 push = offset.normalize().scale(knockback);
											living.push(push.x, allied ? 0.5D : 1.2D, push.z);

											if (entity instanceof ServerPlayer player)
												player.needsSync = true;
										}
							}
			}

			// Leaves about 16 more ticks before the goal ends.
			this.activeTicks = timeAtApex + 1;

			this.mob.playSound(RediscoveredSounds.ENTITY_GIANT_SMASH, 5.0F, this.mob.getVoicePitch());

			if (this.mob.level() instanceof ServerLevel serverLevel)
			{
				float dist = 1.5F;
				// Places the dust 1.5 blocks ahead along the body's yaw.
				float x = Mth.sin(this.mob.yBodyRot * Mth.DEG_TO_RAD) * -dist;
				float z = Mth.cos(this.mob.yBodyRot * Mth.DEG_TO_RAD) * dist;

				serverLevel.sendParticles(ParticleTypes.POOF, false, true, this.mob.getX() + x, this.mob.getY() + 0.1F, this.mob.getZ() + z, 200, 1, 0, 1, 0.5D);
			}
		}
		else if (!this.landed && this.mob.getDeltaMovement().y < 0)
			if (!this.mob.getAttribute(Attributes.GRAVITY).hasModifier(GRAVITY_ID))
				this.mob.getAttribute(Attributes.GRAVITY).addTransientModifier(GRAVITY_MODIFIER);
	}

	@Override
	public void stop()
	{
		this.mob.getAttribute(Attributes.SAFE_FALL_DISTANCE).removeModifier(FALL_DISTANCE_ID);
		this.mob.getAttribute(Attributes.GRAVITY).removeModifier(GRAVITY_ID);
		this.mob.getAttribute(Attributes.FOLLOW_RANGE).removeModifier(FOLLOW_RANGE_ID);
		this.smashAnim().stop();
		// Yields 120, 140, 160, 180 or 200 canUse calls.
		this.cooldown = 120 + this.mob.getRandom().nextInt(5) * 20;
	}

	@Override
	public boolean requiresUpdateEveryTick()
	{
		return true;
	}

	@Override
	public boolean isInterruptable()
	{
		// Goals of higher priority cannot cut the smash short.
		return false;
	}

	private AnimData smashAnim()
	{
		// Any Giant given to this goal must implement IGiant, or the cast throws.
		return ((IGiant) this.mob).rediscovered$getSmashAnim();
	}

	private static double getKnockbackPower(Entity attacker, LivingEntity nearby, Vec3 offset)
	{
		// Falls linearly with distance and scales by (1 - knockback resistance), so full
		// resistance gives zero.
		return (20.0D - offset.length()) * 0.7D * (1.0D - nearby.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
	}
}
