/*
 * A tameable, rideable dragon mob that switches between walking and flying. It keeps a stamina
 * pool that is synced to clients, and it has ground AI goals, a recall goal started by a flute,
 * and flight steered by a rider. Its shared state lives in synced entity data: flying, movement
 * type, saddled, stamina and tired. tick reads this data on both sides. The server side updates
 * stamina, tiredness, sitting and the flight flag, while the client side advances the fall and
 * jump timers. When a saddled owner rides, travel runs on the controlling client, turns key or
 * mouse input into motion and rotation, and sends stamina, flight and rotation packets to the
 * server. The first passenger controls the dragon only when that passenger is the tamed owner and
 * the dragon is saddled, which is why addPassenger decides the passenger order.
 */
package com.zalrovia.rediscovered.entity.dragon;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.zalrovia.rediscovered.RediscoveredConfig;
import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.client.RediscoveredSounds;
import com.zalrovia.rediscovered.client.gui.DragonInventoryMenu;
import com.zalrovia.rediscovered.data.RediscoveredTags;
import com.zalrovia.rediscovered.entity.ai.DirectGroundPathNavigation;
import com.zalrovia.rediscovered.entity.util.animation.AnimData;
import com.zalrovia.rediscovered.entity.util.animation.IAnimated;
import com.zalrovia.rediscovered.item.DragonArmorItem;
import com.zalrovia.rediscovered.network.PacketHandler;
import com.zalrovia.rediscovered.network.c_to_s.DismountDragonPacket;
import com.zalrovia.rediscovered.network.c_to_s.DragonFlightStatusPacket;
import com.zalrovia.rediscovered.network.c_to_s.DragonRotationPacket;
import com.zalrovia.rediscovered.network.c_to_s.DragonStaminaDecreasePacket;
import com.zalrovia.rediscovered.network.c_to_s.UpdateDragonDismountConfigPacket;
import com.zalrovia.rediscovered.network.s_to_c.SendScreenShakePacket;
import com.zalrovia.rediscovered.registry.RediscoveredAttachmentTypes;
import com.zalrovia.rediscovered.registry.RediscoveredDataComponents;
import com.zalrovia.rediscovered.registry.RediscoveredItems;
import com.zalrovia.rediscovered.registry.RediscoveredTriggers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class RedDragonOffspringEntity extends AbstractRedDragonEntity implements IAnimated, HasCustomInventoryScreen
{
	/**
	 * FLYING is the main mode switch. onSyncedDataUpdated resets the flap animation when it turns
	 * true, gravity follows it in tick, and travel, navigation, goals and sounds all branch on it.
	 */
	private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.defineId(RedDragonOffspringEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * The movement type is synced as the lowercase enum name, not an ordinal. getMovementType
	 * parses it back each call, and an unknown string falls back to WANDER.
	 */
	private static final EntityDataAccessor<String> MOVEMENT_TYPE = SynchedEntityData.defineId(RedDragonOffspringEntity.class, EntityDataSerializers.STRING);
	private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.defineId(RedDragonOffspringEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Stamina is kept between 0 and 100. It regenerates on the ground in tick and drains through
	 * DragonStaminaDecreasePacket while a rider flies. tick sets TIRED when stamina reaches 0.
	 */
	private static final EntityDataAccessor<Float> STAMINA = SynchedEntityData.defineId(RedDragonOffspringEntity.class, EntityDataSerializers.FLOAT);
	private static final EntityDataAccessor<Boolean> TIRED = SynchedEntityData.defineId(RedDragonOffspringEntity.class, EntityDataSerializers.BOOLEAN);

	/**
	 * Every AnimData below is built with this list. rediscovered$getAnimations returns the same
	 * list.
	 */
	public final List<AnimData> anims = new ArrayList<>();
	public final AnimData flyingAnim = new AnimData(this.anims, 1.0F, true);
	public final AnimData hoverAnim = new AnimData(this.anims, 0.5F, true);
	/**
	 * fallingAnim and sitAnim are built with serverControlledStops. fallingAnim is only played in
	 * the client branch of tick, and sitAnim is only forced in the server branch.
	 */
	public final AnimData fallingAnim = new AnimData(this.anims, 1.0F, true).serverControlledStops();
	public final AnimData reverseAnim = new AnimData(this.anims, 2.0F, true);
	public final AnimData sitAnim = new AnimData(this.anims, 0.8F, true).serverControlledStops();
	public final AnimData sufferingAnim = new AnimData(this.anims, 0.2F, 0.5F, true);
	public final AnimData tiredAnim = new AnimData(this.anims, 0.5F, true);
	/**
	 * Set to 60 by tryHandleOwnerDismount and counted down in aiStep. While it is above zero, tick
	 * will not drop a nearby dragon target after landing.
	 */
	public int minimumLandTime;
	/**
	 * A client-side count of ticks spent in the air, reset on ground or in water. fallingAnim
	 * needs at least 5, and a rider's ground jump adds 5 so the fall pose shows at once.
	 */
	public int timeOffGround;
	/**
	 * Held at 15 while airborne, then counted down one per tick once on the ground.
	 */
	public int dismountDelay = 30;
	/**
	 * The point the owner played the flute from. While it is non-null, sitting, the home
	 * restriction, the plain goals and the flying distance limit are all switched off, and
	 * getMaxFallDistance rises to 30. TravelToFluteCallGoal.stop clears it.
	 */
	public Vec3 fluteCallVec;
	/**
	 * The double-tap window for the rider's up key. A fresh press sets it to 7, the client counts
	 * it down, and a second fresh press while it is still above zero toggles flight.
	 */
	public int jumpTimer;
	/**
	 * Last tick's up-key state, so that only fresh presses count toward the double tap.
	 */
	private boolean wasRiderJumping;
	/**
	 * The rider's raw forward input, stored in travel. tick plays reverseAnim when this value or
	 * zza is negative.
	 */
	public float riderZza = 0.0F;
	/**
	 * The stamina before the last setStamina call. lerpedStamina blends from it to the current
	 * value between ticks.
	 */
	public float oStamina = 100F;

	/**
	 * Save keys used by addAdditionalSaveData and readAdditionalSaveData.
	 */
	static final String FLYING_KEY = "IsFlying";
	static final String MOVEMENT_TYPE_KEY = "MovementType";
	static final String SADDLE_KEY = "SaddleItem";
	static final String ARMOR_KEY = "ArmorItem";
	static final String STAMINA_KEY = "Stamina";
	static final String TIRED_KEY = "Tired";

	/**
	 * turnAnim is the eased strafe value in radians in mouse mode and stays 0 in key mode.
	 * intendedRot is the yaw the rider aims for: in key mode strafe turns it 6 degrees per tick,
	 * and in mouse mode it copies the rider's head yaw.
	 */
	float turnAnim;
	float intendedRot;

	/**
	 * Chosen in the client config and read in travel. KEYS steers with strafe keys, and MOUSE
	 * follows the rider's look direction.
	 */
	public enum ControlType
	{
		MOUSE, KEYS
	}

	public enum MovementType
	{
		/**
		 * The ids must be consecutive from 0, because getNext finds the next type by id plus one.
		 */
		WANDER(0), FOLLOW(1), SIT(2);

		private final int id;

		MovementType(int id)
		{
			this.id = id;
		}

		/**
		 * Locale.US keeps the lowercase result the same on every system locale. This string is
		 * what gets synced, saved and used in translation keys.
		 */
		public String getName()
		{
			return this.name().toLowerCase(Locale.US);
		}

		/**
		 * A linear search over the constants. Any unmatched name gives WANDER; the name must not
		 * be null, since equals is called on it.
		 */
		public static MovementType getFromName(String name)
		{
			for (MovementType type : values())
				if (name.equals(type.getName()))
					return type;

			return WANDER;
		}

		/**
		 * Cycles through the types. SIT has id 2, so it asks for id 3, which matches nothing, so
		 * the result wraps to WANDER: wander, follow, sit, wander.
		 */
		public MovementType getNext()
		{
			return getFromId(this.id + 1);
		}

		private static MovementType getFromId(int id)
		{
			for (MovementType type : values())
				if (id == type.id)
					return type;

			return WANDER;
		}

		public String getDescriptionId()
		{
			return "gui.rediscovered.dragon_movement_type." + this.getName();
		}
	}

	public RedDragonOffspringEntity(EntityType<? extends RedDragonOffspringEntity> type, Level level)
	{
		super(type, level);
		// The look control skips its tick while a rider controls the dragon, so head yaw set from
		// rider input in travel is not turned back toward a look target.
		this.lookControl = new LookControl(this)
		{
			@Override
			public void tick()
			{
				if (!RedDragonOffspringEntity.this.hasControllingPassenger())
					super.tick();
			}
		};
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		// Adds a one-block step height, movement speed and camera distance to the shared dragon
		// attributes.
		return AbstractRedDragonEntity.createDragonAttributes().add(Attributes.STEP_HEIGHT, 1.0D).add(Attributes.MOVEMENT_SPEED, 0.7D).add(Attributes.CAMERA_DISTANCE, 6.0D);
	}

	/**
	 * A lower number means higher priority, so a flute call outranks sitting and following the
	 * owner. Stroll and both look goals also check canUseGoals, so they stay idle while flying,
	 * ridden or recalled.
	 */
	protected void registerGoals()
	{
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new TravelToFluteCallGoal(this));
		this.goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
		this.goalSelector.addGoal(3, new DragonFollowOwnerGoal(this));
		this.goalSelector.addGoal(6, new DragonStrollGoal(this));
		this.goalSelector.addGoal(7, new DragonLookAtEntityGoal(this, Player.class, 10.0F));
		this.goalSelector.addGoal(8, new DragonLookAroundGoal(this));
	}

	/**
	 * The defaults match a fresh wild dragon: grounded, unsaddled, wandering, full stamina and not
	 * tired.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder entityData)
	{
		super.defineSynchedData(entityData);
		entityData.define(FLYING, false);
		entityData.define(SADDLED, false);
		entityData.define(MOVEMENT_TYPE, MovementType.WANDER.getName());
		entityData.define(STAMINA, 100F);
		entityData.define(TIRED, false);
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key)
	{
		super.onSyncedDataUpdated(key);
		// Only a change of FLYING to true matters here. It restarts the flap cycle from 0 and
		// plays a flap sound at takeoff.
		if (FLYING.equals(key))
		{
			if (this.isFlying())
			{
				this.prevAnimTime = this.animTime = 0F;
				this.playFlapSound();
			}
		}
	}

	@Override
	public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData groupData)
	{
		// For a spawn egg, the owner becomes the nearest player within 20 blocks whose active item
		// is this dragon's spawn egg. If no player matches, setOwner receives null.
		if (spawnReason == EntitySpawnReason.SPAWN_ITEM_USE)
		{
			this.setOwner(level.getNearestPlayer(this.getX(), this.getY(), this.getZ(), 20.0D, e -> e instanceof Player p && p.getActiveItem().is(RediscoveredItems.red_dragon_offspring_spawn_egg)));
		}
		return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
	}

	@Override
	public void addAdditionalSaveData(ValueOutput tag)
	{
		super.addAdditionalSaveData(tag);
		tag.putBoolean(FLYING_KEY, this.isFlying());
		tag.putString(MOVEMENT_TYPE_KEY, this.getMovementType().getName());
		tag.putFloat(STAMINA_KEY, this.getStamina());
		tag.putBoolean(TIRED_KEY, this.isTired());
	}

	@Override
	public void readAdditionalSaveData(ValueInput tag)
	{
		super.readAdditionalSaveData(tag);
		this.setFlying(tag.getBooleanOr(FLYING_KEY, false));
		this.setMovementType(MovementType.getFromName(tag.getStringOr(MOVEMENT_TYPE_KEY, MovementType.WANDER.getName())));
		this.setStamina(tag.getFloatOr(STAMINA_KEY, 100F));
		// oStamina is set again after setStamina, which had stored the default 100. Without this,
		// lerpedStamina would blend from 100 on the first frame.
		this.oStamina = this.getStamina();
		this.setTired(tag.getBooleanOr(TIRED_KEY, false));
	}

	@Override
	public void tick()
	{
		super.tick();
		// Animation timers advance before this tick's play calls change them.
		this.rediscovered$tickAnims(this);
		this.flyingAnim.play(this.isFlying());
		this.tiredAnim.play(this.isTired());
		// The suffering animation marks low stamina (20 or less), but only in the air.
		this.sufferingAnim.play(this.isFlying() && this.getStamina() <= 20.0F);

		if (!this.onGround())
			this.dismountDelay = 15;
		else if (this.dismountDelay > 0)
			this.dismountDelay--;

		if (!this.level().isClientSide())
		{
			// The dragon sits only when it is tamed, grounded, unridden, set to SIT and not
			// answering a flute call. The sit pose animation is then forced to match.
			this.setOrderedToSit(this.isTame() && !this.isFlying() && this.getControllingPassenger() == null && this.getMovementType() == MovementType.SIT && this.fluteCallVec == null);
			this.sitAnim.forcePlay(this.isInSittingPose() && this.isOrderedToSit());

			// A 1 in 700 chance per tick of healing 1 point, roughly once every 35 seconds at 20
			// ticks per second.
			if (this.getRandom().nextInt(700) == 0 && this.deathTime == 0)
				this.heal(1.0F);

			// Tiredness has hysteresis: it starts at 0 stamina and ends only above 50. At the
			// tired regen rate of 0.03 per tick, getting from 0 to 50 takes about 1667 ticks.
			if (this.getStamina() <= 0.0F)
				this.setTired(true);
			else if (this.getStamina() > 50.0F)
				this.setTired(false);

			// With the stamina config off, stamina is pinned at 100. Otherwise it regenerates 0.06
			// per tick on the ground (0.03 when tired). Unridden flight drains 0.04 only while
			// stamina is above 50, so AI flight alone never takes it much below 50.
			if (!RediscoveredConfig.WORLD.redDragonStamina())
				this.setStamina(100F);
			else if (this.onGround())
				this.setStamina(Math.min(100F, this.getStamina() + (this.isTired() ? 0.03F : 0.06F)));
			else if (this.getControllingPassenger() == null && this.getStamina() > 50.0F)
				this.setStamina(this.getStamina() - 0.04F);

			this.reverseAnim.play(this.zza < 0.0F || this.riderZza < 0.0F);

			// Without a controlling rider or a flute call, the dragon flies exactly while it has a
			// dragon target or a target vector.
			if (!this.hasControllingPassenger() && this.fluteCallVec == null)
				this.setFlying(this.getDragonTarget() != null || this.targetVec != null);

			// Once grounded within 20 blocks of its target and past minimumLandTime, it drops the
			// target. setNewTarget here only clears targetVec, so the next flight flag update
			// lands it.
			if (this.getDragonTarget() != null && this.distanceTo(this.getDragonTarget()) <= 20.0F && this.minimumLandTime <= 0 && this.onGround())
			{
				this.setDragonTarget(null);
				this.setNewTarget();
			}

			this.setNoGravity(this.isFlying());

			// Hovering means flying with no destination. While ridden, travel drives hoverAnim on
			// the client instead.
			if (!this.hasControllingPassenger())
				this.hoverAnim.play(this.isFlying() && this.targetVec == null && this.getDragonTarget() == null);
		}
		else
		{
			this.fallingAnim.play(!this.isFlying() && !this.onGround() && this.timeOffGround >= 5);

			if (this.onGround() || this.isInWater())
				this.timeOffGround = 0;
			else if (this.tickCount > 80)
				this.timeOffGround++;

			if (this.jumpTimer > 0)
				--this.jumpTimer;
		}

		// A flying dragon drops any ground path and eases its pitch toward level by 20% per tick.
		if (this.isFlying())
		{
			this.navigation.stop();
			this.setXRot(this.getXRot() * 0.8F);
		}
	}

	/**
	 * When the last passenger leaves, the home restriction is cleared. checkAndSetRestriction then
	 * sets a new one at the current spot on a later AI step.
	 */
	@Override
	protected void removePassenger(Entity passenger)
	{
		super.removePassenger(passenger);

		if (!this.isVehicle())
			this.clearHome();
	}

	/**
	 * Flying or a flute call removes the home. A tamed, unleashed, unridden dragon in WANDER mode
	 * is kept within 32 blocks of a home point.
	 */
	private void checkAndSetRestriction()
	{
		if (this.isFlying() || this.fluteCallVec != null)
			this.clearHome();
		else if (!this.isLeashed() && !this.isVehicle() && this.getMovementType() == MovementType.WANDER && this.isTame())
		{
			int radius = 32;

			// The home is re-centred when there is none, when the dragon is 48 or more blocks
			// (radius plus 16) from it, or when the radius differs. For example, with a home at
			// the origin and the dragon at 50 blocks, the home moves to the dragon.
			if (!this.hasHome() || !this.getHomePosition().closerThan(this.blockPosition(), radius + 16) || radius != this.getHomeRadius())
				this.setHomeTo(this.blockPosition(), radius);
		}
	}

	@Override
	protected void updateWalkAnimation(float partialTick)
	{
		// The input is multiplied by 4 and capped at 1, so 0.1 gives 0.4. A tired dragon carrying
		// passengers animates at 80% of that.
		float speed = Math.min(partialTick * 4.0F, 1.0F) * (this.isTired() && this.isVehicle() ? 0.8F : 1.0F);
		// Falling freezes the walk cycle, reversing runs it backward, and babies use 3.0 as the
		// last argument instead of 1.0.
		this.walkAnimation.update(this.fallingAnim.isPlaying() ? 0.0F : this.reverseAnim.isPlaying() ? -speed : speed, 0.4F, this.isBaby() ? 3.0F : 1.0F);
	}

	@Override
	protected boolean useNormalAI()
	{
		// Normal AI runs on the ground, or in the air while a rider controls the dragon.
		return !this.isFlying() || this.hasControllingPassenger();
	}

	@Override
	public void aiStep()
	{
		super.aiStep();

		if (this.minimumLandTime > 0)
			this.minimumLandTime--;
	}

	@Override
	public void customServerAiStep(ServerLevel level)
	{
		// The home restriction is refreshed before the base AI step uses it.
		this.checkAndSetRestriction();
		super.customServerAiStep(level);

		// While the owner steers, AI destinations are wiped each server step so they cannot fight
		// the rider's input.
		if (this.hasControllingPassenger() && this.isTame() && this.getFirstPassenger() instanceof Player)
		{
			this.setDragonTarget(null);
			this.targetVec = null;
		}
	}

	@Override
	protected void tickDeath()
	{
		super.tickDeath();
	}

	public boolean isFlyingVehicle()
	{
		return true;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount)
	{
		return super.hurtServer(level, source, amount);
	}

	@Override
	public void die(DamageSource cause)
	{
		super.die(cause);
	}

	@Override
	protected boolean shouldResetYawVelocity()
	{
		// Yaw velocity is reset only while a tamed dragon has a controlling rider.
		return isTame() && hasControllingPassenger();
	}

	@Override
	public boolean canRiderInteract()
	{
		return RediscoveredMod.proxy.canDragonRiderInteract(this);
	}

	@Override
	public boolean canHaveALeashAttachedTo(Entity holder)
	{
		// Only the owner may leash it among players. Any non-player holder is accepted.
		return holder == this.getOwner() || !(holder instanceof Player);
	}

	@Override
	protected double followLeashSpeed()
	{
		return 0.7D;
	}

	@Override
	protected boolean shouldStayCloseToLeashHolder()
	{
		return false;
	}

	public void summonFromFlute(Player player)
	{
		// Only the owner's flute counts. The call point is the player's position at the moment of
		// the call, and TravelToFluteCallGoal acts on it.
		if (this.getOwner() == player)
			this.fluteCallVec = player.position();
	}

	public boolean isFood(ItemStack stack)
	{
		// No item counts as food through this method. Healing by feeding goes through the tag
		// check in mobInteract instead.
		return false;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand)
	{
		InteractionResult base = super.mobInteract(player, hand);
		ItemStack itemstack = player.getItemInHand(hand);
		// The dragon's own handlers run only when the base interaction did not consume the action.
		if (!base.consumesAction())
		{
			// These options apply to the owner while not riding. Sneaking opens the inventory.
			// Tagged food heals by its nutrition value only when health is below max. A flute or
			// lead passes through to the item's own use, so it is not mistaken for a mount
			// attempt. Dragon armor is swapped in, and a saddle is only taken when no body armor
			// is worn.
			if (player.getVehicle() != this && this.getOwner() == player)
			{
				if (player.isShiftKeyDown())
				{
					this.openCustomInventoryScreen(player);
					return InteractionResult.SUCCESS;
				}
				FoodProperties food = itemstack.get(DataComponents.FOOD);
				if (food != null && itemstack.is(RediscoveredTags.Items.RED_DRAGON_FOODS) && this.getHealth() < this.getMaxHealth())
				{
					this.heal(food.nutrition());
					if (!player.getAbilities().instabuild)
						itemstack.shrink(1);
					this.gameEvent(GameEvent.EAT);
					return InteractionResult.SUCCESS_SERVER;
				}
				else if (itemstack.is(RediscoveredItems.ruby_flute) || itemstack.is(Items.LEAD))
				{
					return InteractionResult.PASS;
				}
				else if (itemstack.getItem() instanceof DragonArmorItem)
				{
					if (!this.level().isClientSide())
					{
						// Worn armor goes back into the player's hand first. equipBodyArmor then
						// takes one item from the stack that was being held.
						if (this.isWearingBodyArmor())
							player.setItemInHand(hand, this.getBodyArmorItem());

						this.equipBodyArmor(player, itemstack);
					}
					return InteractionResult.SUCCESS_SERVER;
				}
				else if (itemstack.is(Items.SADDLE) && !this.isWearingBodyArmor())
				{
					itemstack.interactLivingEntity(player, this, hand);
					return InteractionResult.SUCCESS_SERVER;
				}
			}

			// A rider with an empty hand can dismount by right-click if the player's attachment
			// allows it. Each riding client sets that attachment from its config through
			// UpdateDragonDismountConfigPacket.
			if (player.getVehicle() == this && itemstack.isEmpty() && player.getData(RediscoveredAttachmentTypes.CAN_RIGHT_CLICK_DISMOUNT_DRAGON))
			{
				player.stopRiding();
				this.tryHandleOwnerDismount(player);
				return InteractionResult.SUCCESS_SERVER;
			}

			if (this.getOwner() != null && this.isTame())
			{
				// The owner may mount, and anyone else may mount while the owner is already
				// aboard. canAddPassenger caps this at two.
				if (player == this.getOwner() || this.getPassengers().contains(this.getOwner()))
				{
					if (this.mount(player))
						return InteractionResult.SUCCESS_SERVER;
				}
			}

			// Other interactions are still consumed, so items are not used on the dragon.
			return InteractionResult.CONSUME;
		}

		return base;
	}

	/**
	 * After the owner dismounts in mid-air, the dragon targets the owner and keeps that target for
	 * at least 60 ticks. This makes it follow the falling owner down instead of dropping the
	 * target right away.
	 */
	public void tryHandleOwnerDismount(Player player)
	{
		if (!this.onGround() && player == this.getOwner())
		{
			this.minimumLandTime = 60;
			this.setDragonTarget(player);
		}
	}

	public boolean mount(Player player)
	{
		// Mounting happens only on the server and only on adults. On success, the rider's facing
		// is matched to the dragon's.
		if (!this.level().isClientSide() && !this.isBaby())
		{
			boolean mounted = player.startRiding(this);

			if (mounted)
			{
				player.setShiftKeyDown(false);
				player.setYRot(this.getYRot());
				player.setYBodyRot(player.getYRot());
				this.setYHeadRot(this.getYRot());
			}

			return mounted;
		}

		return false;
	}

	@Override
	protected void addPassenger(Entity passenger)
	{
		// Entity.startRiding must set the vehicle first. Calling this directly with any other
		// entity throws.
		if (passenger.getVehicle() != this)
		{
			throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
		}
		else
		{
			if (this.getPassengers().isEmpty())
			{
				this.passengers = ImmutableList.of(passenger);
			}
			else
			{
				List<Entity> list = Lists.newArrayList(this.getPassengers());
				// On the server, a joining player goes in front unless the current first passenger
				// is the owner and a player. For example, if a friend is still seated after the
				// owner got off, a remounting owner becomes first and takes control again. On the
				// client, passengers are appended in order.
				if (!this.level().isClientSide() && passenger instanceof Player && (!(this.getFirstPassenger() instanceof Player) || this.getFirstPassenger() != this.getOwner()))
					list.add(0, passenger);
				else
					list.add(passenger);
				this.passengers = ImmutableList.copyOf(list);
			}

			this.gameEvent(GameEvent.ENTITY_MOUNT, passenger);
		}
	}

	protected boolean canAddPassenger(Entity passenger)
	{
		// At most two passengers: a driver and one more.
		return this.getPassengers().size() < 2;
	}

	@Override
	protected boolean canPathfind()
	{
		return super.canPathfind();
	}

	@Override
	protected void forceDragonHeadRot()
	{
		// The base head-rotation forcing applies only to unridden flight, since rider input sets
		// the head yaw otherwise.
		if (this.isFlying() && !this.hasControllingPassenger())
			super.forceDragonHeadRot();
	}

	@Override
	protected void tickRidden(Player controller, Vec3 riddenInput)
	{
		super.tickRidden(controller, riddenInput);
		// Each ridden client tick resends the client's right-click dismount setting so the server
		// attachment stays current.
		if (this.level().isClientSide())
			PacketHandler.sendToServer(new UpdateDragonDismountConfigPacket(RediscoveredConfig.CLIENT.rightClickToDismount()));
	}

	@Override
	public boolean startRiding(Entity entity, boolean force, boolean sendEventAndTriggers)
	{
		// When this entity starts riding a Player on the client, the same dismount setting is sent
		// before the normal riding logic runs.
		if (this.level().isClientSide() && entity instanceof Player)
			PacketHandler.sendToServer(new UpdateDragonDismountConfigPacket(RediscoveredConfig.CLIENT.rightClickToDismount()));
		return super.startRiding(entity, force, sendEventAndTriggers);
	}

	@Override
	public void travel(Vec3 travelVector)
	{
		// Pressing the dismount key only sends a request to the server, and no movement is
		// processed that tick.
		if (RediscoveredMod.proxy.dragonDismountDown(this))
			PacketHandler.sendToServer(new DismountDragonPacket());
		else if (this.getControllingPassenger() instanceof Player player)
		{
			// moves the dragon up to world height if it was brought into the overworld void
			if (this.position().y < this.level().getMinY() && this.level().dimension().equals(Level.OVERWORLD) && this.tickCount < 20)
			{
				RediscoveredMod.LOGGER.debug(player + " likely teleported into the overworld void while on the Red Dragon. Attempting to move to world height.");
				this.snapTo(this.position().x, this.level().getMaxY(), this.position().z);
			}

			// Turns off the rider's own ability flight.
			player.getAbilities().flying = false;

			// Only the instance that owns this entity's movement turns rider input into motion.
			// Any other instance zeroes the velocity and relies on synced updates.
			if (this.isLocalClientAuthoritative())
			{
				boolean jumping = RediscoveredMod.proxy.dragonUpwardDown();
				boolean down = RediscoveredMod.proxy.dragonDownwardDown();
				float forward = player.zza;
				float strafe = player.xxa;

				this.riderZza = forward;

				boolean usingKeys = RediscoveredConfig.CLIENT.redDragonControlType() == ControlType.KEYS;

				if (usingKeys)
				{
					this.intendedRot -= strafe * 6.0F;
					strafe = 0.0F;
				}
				else
					this.intendedRot = player.getYHeadRot();

				this.hoverAnim.play(this.isFlying() && forward <= 0.0F);

				// Inputs are reduced to -1, 0 or 1, so analog values do not change speed.
				if (forward > 0.0F)
					forward = 1.0F;
				else if (forward < 0.0F)
					forward = -1.0F;

				if (strafe > 0.0F)
					strafe = 1.0F;
				else if (strafe < 0.0F)
					strafe = -1.0F;

				// Strafe counts only while moving and flips when reversing. For example, forward
				// -1 with strafe 1 gives -1.
				strafe *= forward;

				// Reverse speed is halved on the ground and quartered in the air. Jumping or
				// falling without flight cuts forward speed to 20%, and tiredness takes a further
				// 20%. A tired dragon reversing on the ground gives -1 × 0.5 × 0.8 = -0.4.
				if (forward <= 0.0F)
					forward *= this.onGround() ? 0.5F : 0.25F;

				if (!this.onGround() && !this.isFlying())
					forward *= 0.20F;

				if (this.isTired())
					forward *= 0.8F;

				// The rider's flight drain is a base of 0.02, plus 0.06 times forward (times 0.8
				// when descending without climbing), plus 0.04 when climbing, all times 0.8. Full
				// speed while climbing sends 0.12 × 0.8 = 0.096 per tick, about 1042 ticks from
				// 100 to 0. Reversing in the air at forward -0.25 sends only (0.02 - 0.015) × 0.8
				// = 0.004.
				if (RediscoveredConfig.WORLD.redDragonStamina() && this.getStamina() > 0.0F && this.isFlying())
				{
					float decrease = 0.02F;

					decrease += 0.06F * (forward * (down && !jumping ? 0.8F : 1.0F));

					if (jumping)
						decrease += 0.04F;

					PacketHandler.sendToServer(new DragonStaminaDecreasePacket(this.getId(), decrease * 0.8F));
				}

				this.setStamina(Mth.clamp(this.getStamina(), 0.0F, 100.0F));

				// turnAnim eases toward strafe in radians, and RAD_TO_DEG converts it to
				// degrees. A full strafe offsets the heading by up to about 57 degrees.
				this.turnAnim = usingKeys ? 0.0F : Mth.rotLerp(0.15F, this.turnAnim, strafe);
				float rotDest = this.intendedRot - this.turnAnim * Mth.RAD_TO_DEG;

				// On the ground, yaw eases toward rotDest: fast while strafing (0.8) and slowly
				// otherwise (0.15). In flight it snaps straight there.
				this.setYRot(!this.isFlying() ? Mth.rotLerp(strafe != 0.0F ? 0.8F : 0.15F, this.getYRot(), rotDest) : rotDest);
				this.setYHeadRot(this.intendedRot);
				this.yBodyRot = Mth.wrapDegrees(this.onGround() ? Mth.rotLerp(0.1F, this.yBodyRot, rotDest) : rotDest);
				// yRotO is set to intendedRot rather than the previous yaw.
				this.yRotO = this.intendedRot;

				// The rider's body yaw is offset by the yRot stored at flightHistory index 7,
				// multiplied by PI/180.
				float leftRight = -this.flightHistory.get(7).yRot() * Mth.PI / 180F;
				player.setYBodyRot(rotDest - leftRight);
				player.yBodyRot = rotDest - leftRight;

				// The dragon follows the rider's pitch, scaled by 1.2, only while hovering in
				// flight. Otherwise its pitch eases back to level.
				float xRotDest = this.isFlying() && this.hoverAnim.isPlaying() ? player.getXRot() * 1.2F : 0.0F;
				this.setXRot(Mth.rotLerp(0.15F, this.getXRot(), xRotDest));

				// A ground jump bumps timeOffGround by 5 so the client shows the fall pose at
				// once.
				if (jumping && !this.isFlying() && this.onGround())
				{
					this.setOnGround(false);
					this.jumpFromGround();
					this.timeOffGround += 5;
				}

				// With stamina enabled, an exhausted or tired dragon cannot start flight and is
				// forced to land.
				boolean noStamina = RediscoveredConfig.WORLD.redDragonStamina() && (this.getStamina() <= 0.0F || this.isTired());
				boolean breakNextJump = false;

				// A fresh press opens the 7-tick window. A second fresh press inside it asks the
				// server to toggle flight and adds a vertical kick of 1.0 on takeoff.
				// breakNextJump keeps wasRiderJumping false after a toggle.
				if (!this.wasRiderJumping && jumping && !noStamina)
				{
					if (this.jumpTimer == 0)
						this.jumpTimer = 7;
					else
					{
						PacketHandler.sendToServer(new DragonFlightStatusPacket(this.getId(), !this.isFlying()));

						if (!this.isFlying())
							this.setDeltaMovement(this.getDeltaMovement().add(0.0D, 1.0D, 0.0D));

						this.jumpTimer = 0;
						this.wasRiderJumping = false;
						breakNextJump = true;
					}
				}
				else if (this.isFlying() && this.onGround() || noStamina)
					PacketHandler.sendToServer(new DragonFlightStatusPacket(this.getId(), false));

				// In key mode the heading comes from the dragon's view, and in mouse mode from the
				// rider's. It is flattened and normalised, scaled by forward, turned by strafe in
				// radians and scaled by 0.15. Full forward with strafe 1 therefore swerves by 1
				// radian, about 57 degrees.
				Vec3 movement = (usingKeys ? this : player).getViewVector(1.0F).with(Direction.Axis.Y, 0.0D).normalize().scale(Mth.clamp(forward, -1.0F, 1.0F)).yRot(strafe).scale(0.15F);

				if (this.isFlying())
				{
					// In flight, climbing or descending adds 0.03 vertical acceleration. Vertical
					// speed is damped by 0.95 when idle and by 0.98 otherwise, so an idle dragon
					// settles faster.
					this.setDeltaMovement(this.getDeltaMovement().add(movement).add(Vec3.ZERO.with(Direction.Axis.Y, jumping ? 1.0D : down ? -1.0D : 0.0D).normalize().scale(0.03F)));
					this.setDeltaMovement(this.getDeltaMovement().multiply(1.0D, forward == 0.0F && !down && !jumping ? 0.95F : 0.98F, 1.0D));
				}
				else
					this.setDeltaMovement(this.getDeltaMovement().add(movement));

				if (!breakNextJump)
					this.wasRiderJumping = jumping;

				// Rotation and hover state go to the server each tick. The base travel gets a zero
				// input because the motion is already in deltaMovement.
				PacketHandler.sendToServer(new DragonRotationPacket(this.getId(), this.getXRot(), this.getYRot(), this.yBodyRot, this.getYHeadRot(), this.hoverAnim.isPlaying()));
				super.travel(Vec3.ZERO);
			}
			else
			{
				this.setDeltaMovement(Vec3.ZERO);
			}
		}
		else
			super.travel(travelVector);
	}

	@Override
	public double getPassengersRidingOffset()
	{
		return super.getPassengersRidingOffset();
	}

	@Override
	public void positionRider(Entity passenger, Entity.MoveFunction callback)
	{
		super.positionRider(passenger, callback);
	}

	@Override
	public double getUpDownTilt()
	{
		return super.getUpDownTilt();
	}

	@Override
	protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale)
	{
		// Index 0 is the driver. Each later passenger sits 1.2 further back, and while hovering
		// also 1.2 lower per index, scaled by hover.
		int index = this.getPassengers().indexOf(passenger);
		boolean notDriver = index != 0;
		float fly = this.flyingAnim.getValue(1.0F);
		float hover = this.hoverAnim.getValue(1.0F);
		double hoverInv = 1.0F - hover;
		// The bounce term sin(2πt - 1) + 1 lies in [0, 2], so x² + 2x lies in [0, 8]. After the
		// 0.05 scale and the fly weight, a rider bobs up to 0.4.
		double bounce = Math.sin((double) this.animTime * 2 * Math.PI - 1.0D) + 1.0D;
		bounce = (bounce * bounce + 2 * bounce) * 0.05F * fly;
		double upDown = (float) this.getUpDownTilt() * fly * hoverInv;
		// leftRight blends from body yaw on the ground toward the yaw stored in flightHistory
		// while flying. tilt is the yaw difference between history entries 5 and 10, and lifts
		// riders slightly during turns.
		double leftRight = this.flightHistory.get(7, 1.0F).yRot() * Mth.PI / 180F * fly + Mth.wrapDegrees(this.yBodyRot) * Mth.PI / 180F * (1.0F - fly);
		double tilt = Mth.wrapDegrees(this.flightHistory.get(5, 1.0F).yRot() - this.flightHistory.get(10, 1.0F).yRot()) * Mth.PI / 180F * fly;
		double forward = (1.0F + 2 * (upDown * -0.3F)) - index * 1.2F;
		double y = Math.abs(tilt) * 0.1F;

		// In a steep climb (upDown above 0.8), riders are pulled back down and forward against the
		// raised body.
		if (upDown > 0.8F)
		{
			double upRef = upDown - 0.8F;
			y -= 0.2F * upRef;
			forward += 0.18F * upRef;
		}

		if (upDown > 0.0D)
		{
			y += 0.2F * upDown;
			forward -= 0.1F * upDown;
			forward += bounce * 0.2F * upDown;
			bounce += bounce * (-0.05F * upDown);
		}
		else if (upDown < 0.0D)
		{
			// When descending, the driver is lowered by 1.1 times the squared tilt term, and other
			// passengers get a small opposite shift. Both slide forward as the body pitches down.
			y -= (notDriver ? -0.15F : 1.1F) * (upDown * upDown * 0.09F);
			forward += 0.1F * upDown;
			forward += bounce * 0.2F * upDown;
			bounce -= bounce * (-0.1F * upDown);
		}

		double x = -Math.sin(leftRight) * forward;
		double z = Math.cos(-leftRight) * forward;
		// With flyingAnim and hoverAnim both at 0 and no tilt, the driver sits at x and z taken
		// from forward 1 along the body yaw, and y = 2.5 - 0.2 = 2.3. The second passenger sits at
		// forward -0.2. A saddle adds 0.1.
		y = (notDriver ? -y : y) + (2.5F - index * 1.2F * hover) - (bounce + 0.2F * (1.0F - fly));

		if (this.hasItemInSlot(EquipmentSlot.SADDLE))
			y += 0.1D;

		// The seat drops by up to 0.8 as the sit animation plays in.
		if (this.isInSittingPose())
			y -= this.sitAnim.getValue(0.0F) * 0.8F;

		Vec3 offset = passenger.getVehicleAttachmentPoint(this);

		// Only the passenger's own vertical attachment offset is added. The horizontal offset
		// comes entirely from the dragon's pose.
		return new Vec3(x, y + offset.y(), z);
	}

	@Override
	public float getFlapSpeed(float motion)
	{
		float startPercent = 30.0F;
		float maxPercent = 5.0F;
		// lowStaminaMul ramps from 0 at stamina 30 to 1 at stamina 5: (30 - s) / 25, clamped. At
		// stamina 17.5 it is 0.5.
		float lowStaminaMul = Mth.clamp((-this.getStamina() + startPercent) * (1.0F / (startPercent - maxPercent)), 0.0F, 1.0F);
		// Grounded dragons do not flap. On instances without authority over a ridden dragon, the
		// motion input is replaced by a fixed 0.1 when hovering or 0.02 otherwise. Low stamina
		// then adds up to 0.02 when hovering or 0.1 otherwise, and babies flap twice as fast.
		float finalValue = !this.isFlying() ? 0.0F : super.getFlapSpeed(!this.isLocalInstanceAuthoritative() && this.hasControllingPassenger() ? (this.hoverAnim.isPlaying() ? 0.1F : 0.02F) : motion) + (this.hoverAnim.isPlaying() ? 0.02F : 0.1F) * lowStaminaMul;
		return this.isBaby() ? finalValue * 2.0F : finalValue;
	}

	public LivingEntity getControllingPassenger()
	{
		// Only a saddled, tamed dragon whose first passenger is its owner has a controller. Any
		// other rider is carried without control.
		return this.getFirstPassenger() instanceof LivingEntity living && (this.isTame() && this.isSaddled() && living.equals(this.getOwner())) ? living : null;
	}

	public void setFlying(boolean flying)
	{
		this.getEntityData().set(FLYING, flying);
	}

	@Override
	public boolean isFlying()
	{
		return this.getEntityData().get(FLYING);
	}

	public void setStamina(float stamina)
	{
		// The old value is stored before the new one is set, so lerpedStamina blends across one
		// update.
		this.oStamina = this.getStamina();
		this.getEntityData().set(STAMINA, stamina);
	}

	public float getStamina()
	{
		return this.getEntityData().get(STAMINA);
	}

	public void setTired(boolean tired)
	{
		this.getEntityData().set(TIRED, tired);
	}

	public boolean isTired()
	{
		return this.getEntityData().get(TIRED);
	}

	public void setMovementType(MovementType type)
	{
		this.getEntityData().set(MOVEMENT_TYPE, type.getName());
	}

	public MovementType getMovementType()
	{
		return MovementType.getFromName(this.getEntityData().get(MOVEMENT_TYPE));
	}

	public float lerpedStamina(float partialTick)
	{
		// Returns a 0 to 1 fraction. With oStamina 40, stamina 60 and partialTick 0.5, the result
		// is 50 / 100 = 0.5.
		return Mth.clamp(Mth.lerp(partialTick, this.oStamina, this.getStamina()), 0.0F, 100F) / 100F;
	}

	@Override
	protected void setNewTarget()
	{
		// This dragon picks no wandering flight target of its own. The reset only clears the
		// current one, so flight ends unless a dragon target remains.
		this.forceNewTarget = false;
		this.targetVec = null;
	}

	@Override
	public boolean isMultipartEntity()
	{
		return false;
	}

	@Override
	public List<AnimData> rediscovered$getAnimations()
	{
		return this.anims;
	}

	@Override
	protected SoundEvent getAmbientSound()
	{
		// The calm idle sound plays whenever the dragon is tired, and 95% of the time on the
		// ground. Otherwise the base ambient sound plays.
		return !this.isFlying() && this.getRandom().nextFloat() < 0.95F || this.isTired() ? RediscoveredSounds.ENTITY_RED_DRAGON_IDLE_CALM : super.getAmbientSound();
	}

	@Override
	protected float getSoundVolume()
	{
		return this.isBaby() ? 2.0F : 4.0F;
	}

	@Override
	public int getAmbientSoundInterval()
	{
		// The base interval is tripled on the ground and multiplied by five in flight.
		return super.getAmbientSoundInterval() * (!this.isFlying() ? 3 : 5);
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState state)
	{
		if (!this.isFlying())
		{
			// Adult steps shake the screen, computed on the server. Riders get 0.03, and grounded
			// players within 30 blocks get min(0.8, 1 / distance): 5 blocks gives 0.2, and
			// anything within 1.25 blocks is capped at 0.8.
			if (this.level() instanceof ServerLevel sl && !this.isBaby())
			{
				Vec3 centerPos = this.position();
				sl.players().forEach(player ->
				{
					if (player.getVehicle() == this)
						PacketHandler.sendToClient(new SendScreenShakePacket(0.03F), player);
					else if (player.onGround())
					{
						float dist = (float) centerPos.distanceTo(player.position());
						if (dist <= 30.0F)
							PacketHandler.sendToClient(new SendScreenShakePacket(Math.min(0.8F, 1.0F / dist)), player);
					}
				});
			}

			this.playSound(RediscoveredSounds.ENTITY_RED_DRAGON_STEP, this.isBaby() ? 0.6F : 2.0F, (this.isBaby() ? 1.2F : 0.8F) + this.random.nextFloat() * 0.2F);
		}
	}

	@Override
	protected float nextStep()
	{
		// Step sounds come every 0.5 blocks for babies, 1.7 blocks for unridden adults and 2.0
		// blocks while ridden.
		return this.moveDist + (this.isBaby() ? 0.5F : !this.hasControllingPassenger() ? 1.7F : 2.0F);
	}

	@Override
	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source)
	{
		// Landing never hurts the dragon and always returns false. Adults only send a shake scaled
		// by fallDistance / 2, capped at 10, so an 8-block fall gives a rider 0.03 × 4 = 0.12.
		if (this.level() instanceof ServerLevel sl && !this.isBaby())
		{
			Vec3 centerPos = this.position();
			sl.players().forEach(player ->
			{
				float scale = (float) Math.min(10, fallDistance / 2.0D);

				if (player.getVehicle() == this)
					PacketHandler.sendToClient(new SendScreenShakePacket(0.03F * scale), player);
				else if (player.onGround())
				{
					float dist = (float) centerPos.distanceTo(player.position());
					if (dist <= 30.0F)
						PacketHandler.sendToClient(new SendScreenShakePacket(Math.min(0.8F, 1.0F / dist) * scale), player);
				}
			});
		}

		return false;
	}

	@Override
	protected void dropEquipment(ServerLevel level)
	{
		super.dropEquipment(level);
	}

	@Override
	public Vec3 getDismountLocationForPassenger(LivingEntity passenger)
	{
		float yaw = this.getYRot();
		// The first choice is the side of the rider's main arm, 90 degrees from the dragon's yaw.
		// Then the other side is tried, and if both fail the rider is placed at the dragon's
		// position.
		Vec3 firstEscape = getCollisionHorizontalEscapeVector(this.getBbWidth(), passenger.getBbWidth(), yaw + (passenger.getMainArm() == HumanoidArm.RIGHT ? 90.0F : -90.0F));
		Vec3 firstDismount = this.getDismountLocationInDirection(firstEscape, passenger);

		if (firstDismount != null)
			return firstDismount;
		else
		{
			Vec3 secondEscape = getCollisionHorizontalEscapeVector(this.getBbWidth(), passenger.getBbWidth(), yaw + (passenger.getMainArm() == HumanoidArm.LEFT ? 90.0F : -90.0F));
			Vec3 secondDismount = this.getDismountLocationInDirection(secondEscape, passenger);
			return secondDismount != null ? secondDismount : this.position();
		}
	}

	@Nullable
	private Vec3 getDismountLocationInDirection(Vec3 direction, LivingEntity passenger)
	{
		// For each dismount pose, it scans upward block by block from the bottom of the dragon's
		// box to 0.75 above its top. It takes the first valid floor where the passenger's box
		// fits, sets that pose on the passenger and returns null only if nothing fits.
		double x = this.getX() + direction.x;
		double minY = this.getBoundingBox().minY;
		double z = this.getZ() + direction.z;
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

		for (Pose pose : passenger.getDismountPoses())
		{
			mutablePos.set(x, minY, z);
			double maxY = this.getBoundingBox().maxY + 0.75D;

			while (true)
			{
				double floorHeight = this.level().getBlockFloorHeight(mutablePos);
				if (mutablePos.getY() + floorHeight > maxY)
					break;

				if (DismountHelper.isBlockFloorValid(floorHeight))
				{
					AABB aabb = passenger.getLocalBoundsForPose(pose);
					Vec3 dismountPos = new Vec3(x, mutablePos.getY() + floorHeight, z);

					if (DismountHelper.canDismountTo(this.level(), passenger, aabb.move(dismountPos)))
					{
						passenger.setPose(pose);
						return dismountPos;
					}
				}

				mutablePos.move(Direction.UP);
				if (mutablePos.getY() >= maxY)
					break;
			}
		}

		return null;
	}

	public void openCustomInventoryScreen(Player player)
	{
		if (player instanceof ServerPlayer sp)
		{
			// The menu opens only on the server. The entity id is written to the buffer so the
			// client menu can find this dragon.
			sp.openMenu(new SimpleMenuProvider((id, inventory, playerIn) -> new DragonInventoryMenu(id, inventory, this), this.getName()), buff -> buff.writeInt(this.getId()));
		}
	}

	@Override
	public boolean canUseSlot(EquipmentSlot slot)
	{
		// Saddle and body armor slots are usable only by a living, adult, tamed dragon.
		return slot == EquipmentSlot.SADDLE || slot == EquipmentSlot.BODY ? this.isAlive() && !this.isBaby() && this.isTame() : super.canUseSlot(slot);
	}

	public void equipBodyArmor(@Nullable Player player, ItemStack itemStack)
	{
		// Babies refuse armor, and only the owner may equip it. A null player skips the owner
		// check.
		if (this.isBaby() || player != null && this.getOwner() != player)
			return;

		// The item must be dragon armor or carry a dragon armor trim, and must fit the body slot.
		// One item is taken from the stack.
		if ((itemStack.getItem() instanceof DragonArmorItem || itemStack.has(RediscoveredDataComponents.DRAGON_ARMOR_TRIM)) && this.isEquippableInSlot(itemStack, EquipmentSlot.BODY))
			this.setBodyArmorItem(itemStack.consumeAndReturn(1, player));
	}

	@Override
	protected boolean canDispenserEquipIntoSlot(EquipmentSlot slot)
	{
		// A dispenser can fill the body or saddle slot only on a tamed dragon, on top of the base
		// rules.
		return (slot == EquipmentSlot.BODY || slot == EquipmentSlot.SADDLE) && this.isTame() || super.canDispenserEquipIntoSlot(slot);
	}

	@Override
	protected float sanitizeScale(float scale)
	{
		// The scale is always 1, whatever is requested.
		return 1;
	}

	public MovementType cycleMovementType()
	{
		// Advances in the order wander, follow, sit, then back to wander, and returns the new
		// type.
		this.setMovementType(this.getMovementType().getNext());
		return this.getMovementType();
	}

	protected boolean canUseGoals()
	{
		// The stroll and look goals run only while grounded, unridden and not answering a flute
		// call.
		return !this.isFlying() && !this.hasControllingPassenger() && this.fluteCallVec == null;
	}

	@Override
	protected boolean shouldEnforceFlyingDistanceLimit()
	{
		// The flying distance limit is lifted during a flute call so the dragon can reach a far
		// owner.
		return this.fluteCallVec == null;
	}

	public int getMaxFallDistance()
	{
		// Fall tolerance rises from 10 to 30 while answering a flute call.
		return this.fluteCallVec != null ? 30 : 10;
	}

	@Override
	protected PathNavigation createNavigation(Level level)
	{
		return new DirectGroundPathNavigation(this, level);
	}

	private class DragonStrollGoal extends WaterAvoidingRandomStrollGoal
	{
		public DragonStrollGoal(PathfinderMob mob)
		{
			// Strolls at 0.4 speed. The last argument, 1.0, is the probability passed to the base
			// goal.
			super(mob, 0.4F, 1.0F);
		}

		@Override
		public boolean canUse()
		{
			return RedDragonOffspringEntity.this.canUseGoals() && super.canUse();
		}

		@Override
		public boolean canContinueToUse()
		{
			return RedDragonOffspringEntity.this.canUseGoals() && super.canContinueToUse();
		}
	}

	private class DragonLookAroundGoal extends RandomLookAroundGoal
	{
		public DragonLookAroundGoal(Mob mob)
		{
			super(mob);
		}

		@Override
		public boolean canUse()
		{
			return RedDragonOffspringEntity.this.canUseGoals() && super.canUse();
		}

		@Override
		public boolean canContinueToUse()
		{
			return RedDragonOffspringEntity.this.canUseGoals() && super.canContinueToUse();
		}
	}

	private class DragonLookAtEntityGoal extends LookAtPlayerGoal
	{
		public DragonLookAtEntityGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance)
		{
			// Looks at players within 10 blocks, with 0.1 passed as the probability.
			super(mob, lookAtType, lookDistance, 0.1F);
		}

		@Override
		public boolean canUse()
		{
			return RedDragonOffspringEntity.this.canUseGoals() && super.canUse();
		}

		@Override
		public boolean canContinueToUse()
		{
			return RedDragonOffspringEntity.this.canUseGoals() && super.canContinueToUse();
		}
	}

	/**
	 * Flies the dragon to the flute call point, lands near it and walks the rest of the way. It
	 * gives up when the dragon is tired or stuck, and catches an airborne owner to mount them.
	 */
	private class TravelToFluteCallGoal extends Goal
	{
		private final RedDragonOffspringEntity mob;
		/**
		 * reachedUpVec stays true once the dragon has turned from the point above the call to the
		 * call itself. flightCooldown blocks takeoff for 20 ticks after a landing phase. lastVec
		 * and stuckChecks detect a dragon that is not making progress.
		 */
		boolean reachedUpVec;
		int flightCooldown = 0;
		int tickCount;
		Vec3 lastVec;
		int stuckChecks = 0;

		public TravelToFluteCallGoal(RedDragonOffspringEntity mob)
		{
			this.mob = mob;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean canUse()
		{
			// Starting needs an owner, but continuing only needs the call point, so the goal ends
			// once stop clears it.
			return !this.mob.hasControllingPassenger() && this.mob.fluteCallVec != null && this.mob.getOwner() != null;
		}

		@Override
		public boolean canContinueToUse()
		{
			return !this.mob.hasControllingPassenger() && this.mob.fluteCallVec != null;
		}

		@Override
		public void start()
		{
			this.mob.navigation.stop();
			this.mob.targetVec = null;
			this.flightCooldown = 0;
			this.reachedUpVec = false;
			this.lastVec = null;
			this.stuckChecks = 0;
		}

		@Override
		public void tick()
		{
			Vec3 callVec = this.mob.fluteCallVec;

			if (callVec == null)
				return;

			boolean ownerNear = false;

			// Within 20 blocks of the owner, the call point follows the owner and the dragon
			// watches them. A saddled dragon within 8 blocks of an owner who is off the ground
			// catches and mounts them.
			if (this.mob.getOwner() != null && this.mob.distanceTo(this.mob.getOwner()) <= 20.0F)
			{
				this.mob.fluteCallVec = this.mob.getOwner().position();
				this.mob.getLookControl().setLookAt(this.mob.getOwner());
				ownerNear = true;

				if (this.mob.getOwner() instanceof ServerPlayer sp)
				{
					if (this.mob.distanceTo(sp) <= 8.0F && this.mob.isSaddled() && !sp.onGround())
					{
						this.mob.mount(sp);
						RediscoveredTriggers.DRAGON_CATCH.get().trigger(sp);
						this.stop();
						return;
					}
				}
			}

			int groundHeight = this.mob.level().getHeight(Heightmap.Types.WORLD_SURFACE, (int) this.mob.getX(), (int) this.mob.getZ());
			int groundHeightFromCall = this.mob.level().getHeight(Heightmap.Types.WORLD_SURFACE, (int) this.mob.fluteCallVec.x(), (int) this.mob.fluteCallVec.z());

			// Landing applies within 30 blocks of the call, when the dragon is within 15 blocks of
			// the surface below it and the call point is within 5 of the surface there. The dragon
			// then stops flying and walks, finishing once it is within 8 blocks of the call, or 12
			// with the owner near.
			if (this.distanceTo(callVec) <= 30.0D && Mth.abs((float) (this.mob.getY() - groundHeight)) <= 15.0F && Mth.abs((float) (this.mob.fluteCallVec.y() - groundHeightFromCall)) <= 5.0F)
			{
				if (this.mob.isFlying())
					this.mob.setDeltaMovement(Vec3.ZERO);

				this.flightCooldown = 20;
				this.mob.setFlying(false);

				if (this.mob.getDragonTarget() != null)
					this.mob.setDragonTarget(null);

				if (this.mob.targetVec != null)
					this.mob.targetVec = null;

				if (!ownerNear)
					this.mob.getLookControl().setLookAt(callVec);

				if (!(this.distanceTo(callVec) >= (ownerNear ? 12 : 8)))
				{
					this.stop();
					return;
				}
				else
					this.mob.getNavigation().moveTo(callVec.x, callVec.y, callVec.z, 0.5D);

			}
			else if (this.flightCooldown <= 0)
			{
				// A tired dragon cannot take off. The owner is told and the call is dropped.
				if (this.mob.isTired())
				{
					if (this.mob.getOwner() instanceof Player player)
						player.sendOverlayMessage(Component.translatable("rediscovered.message.dragon_too_tired", this.mob.getDisplayName()));

					this.stop();
					return;
				}

				// A grounded dragon gets an upward kick of 2.0 before flight starts.
				if (!this.mob.isFlying() && this.mob.onGround())
					this.mob.setDeltaMovement(this.mob.getDeltaMovement().add(0.0D, 2.0D, 0.0D));

				this.mob.setFlying(true);

				Vec3 upVec = callVec.add(0.0D, 20.0D, 0.0D);
				double dist = this.distanceTo(new Vec3(upVec.x(), this.mob.getY(), upVec.z()));

				// Route choice: climb straight up when below the call height, or climb 10 when
				// blocked sideways with sky above. Otherwise aim 20 blocks above the call until
				// within 20 horizontally, then dive to the call itself.
				if (this.mob.getY() < callVec.y())
					this.mob.targetVec = new Vec3(this.mob.getX(), upVec.y(), this.mob.getZ());
				else if (this.mob.horizontalCollision && this.mob.level().canSeeSkyFromBelowWater(this.mob.blockPosition()))
					this.mob.targetVec = new Vec3(this.mob.getX(), this.mob.getY() + 10.0D, this.mob.getZ());
				else if (!this.reachedUpVec && dist > 20.0D)
					this.mob.targetVec = upVec;
				else
				{
					this.mob.targetVec = callVec;
					this.reachedUpVec = true;
				}

				// stuckChecks rises each flight tick while the dragon is within 5 blocks of
				// lastVec, which is re-sampled every 10 ticks, and falls otherwise. Reaching 10
				// gives up and tells the owner.
				if (this.stuckChecks >= 10)
				{
					if (this.mob.getOwner() instanceof Player player)
						player.sendOverlayMessage(Component.translatable("rediscovered.message.dragon_stuck", this.mob.getDisplayName()));

					this.stop();
					return;
				}

				if (this.lastVec != null)
				{
					if (this.distanceTo(this.lastVec) <= 5)
						this.stuckChecks++;
					else if (this.stuckChecks > 0)
						this.stuckChecks--;
				}
			}

			if (this.flightCooldown > 0)
				this.flightCooldown--;

			if (this.tickCount % 10 == 0)
				this.lastVec = this.mob.position();

			this.tickCount++;
		}

		@Override
		public void stop()
		{
			this.reachedUpVec = false;
			this.mob.fluteCallVec = null;
			this.mob.targetVec = null;
		}

		@Override
		public boolean requiresUpdateEveryTick()
		{
			return super.requiresUpdateEveryTick();
		}

		private double distanceTo(Vec3 vec)
		{
			// Euclidean distance from the dragon to the point.
			return Math.sqrt(this.mob.distanceToSqr(vec));
		}
	}

	public boolean shouldTryTeleportToOwner()
	{
		LivingEntity owner = this.getOwner();
		// The dragon teleports to an owner 80 or more blocks away instead of flying.
		return owner != null && this.distanceTo(owner) >= 80.0F;
	}

	private class DragonFollowOwnerGoal extends FollowOwnerGoal
	{
		private final RedDragonOffspringEntity dragon;
		private int timeToRecalcPath;
		private final double speedModifier = 0.5D;

		public DragonFollowOwnerGoal(RedDragonOffspringEntity tamable)
		{
			// Speed 0.5, with the base start and stop distances 15 and 7. The goal runs only in
			// FOLLOW mode, and it keeps running while the dragon is flying even if the base goal
			// would stop.
			super(tamable, 0.5D, 15F, 7F);
			this.dragon = tamable;
		}

		@Override
		public boolean canUse()
		{
			return this.dragon.getMovementType() == MovementType.FOLLOW && super.canUse();
		}

		@Override
		public boolean canContinueToUse()
		{
			return this.dragon.getMovementType() == MovementType.FOLLOW && (super.canContinueToUse() || this.dragon.isFlying());
		}

		@Override
		public void start()
		{
			super.start();
			this.timeToRecalcPath = 0;
		}

		@Override
		public void stop()
		{
			this.stopFlying(false);
			super.stop();
		}

		/**
		 * Ends any owner-chasing flight. With resetMotion, velocity is reversed and halved to
		 * brake.
		 */
		private void stopFlying(boolean resetMotion)
		{
			this.dragon.setFlying(false);
			this.dragon.setDragonTarget(null);
			this.dragon.targetVec = null;

			if (resetMotion)
				this.dragon.setDeltaMovement(this.dragon.getDeltaMovement().reverse().scale(0.5D));
		}

		@Override
		public void tick()
		{
			LivingEntity owner = this.dragon.getOwner();

			if (owner == null)
				return;

			boolean shouldTeleport = this.dragon.shouldTryTeleportToOwner();

			if (!shouldTeleport)
				this.dragon.getLookControl().setLookAt(owner, 10.0F, this.dragon.getMaxHeadXRot());

			if (--this.timeToRecalcPath <= 0)
			{
				// Decisions are made every 10 ticks (adjusted). Flight starts only when the dragon
				// is not tired and within 80 blocks: at 30 or more while on the ground, or kept
				// while already flying at 15 or more. That gap stops it from toggling between
				// walking and flying.
				this.timeToRecalcPath = this.adjustedTickDelay(10);

				if (shouldTeleport)
					this.dragon.tryToTeleportToOwner();
				else if (!this.dragon.isTired() && this.dragon.distanceTo(owner) <= 80.0F && (this.dragon.distanceTo(owner) >= 30.0F && !this.dragon.isFlying() || this.dragon.distanceTo(owner) >= 15.0F && this.dragon.isFlying()))
				{
					if (!this.dragon.isFlying() && this.dragon.onGround())
						this.dragon.addDeltaMovement(new Vec3(0.0D, 2.0D, 0.0D));

					if (this.dragon.horizontalCollision || this.dragon.isInWater())
						this.dragon.addDeltaMovement(new Vec3(0.0D, 1.0D, 0.0D));

					this.dragon.setFlying(true);
					this.dragon.setDragonTarget(owner);
				}
				else
				{
					// Closer than that, or when tired, it lands and walks: speed 0.5, or 0.4 when
					// tired.
					if (this.dragon.isFlying() || this.dragon.getDragonTarget() != null)
						this.stopFlying(true);

					this.dragon.navigation.moveTo(owner, this.dragon.isTired() ? this.speedModifier * 0.8F : this.speedModifier);
				}
			}
		}
	}
}
