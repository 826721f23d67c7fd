/*
 * Defines a base pigman mob that a player can cure, hire as a bodyguard for a fixed term and
 * dismiss, and that turns into a zombie pigman when a condition holds for long enough. All of this
 * state lives in synched entity data and is written and read back by addAdditionalSaveData and
 * readAdditionalSaveData. The goals set up in registerGoals check that state: village wandering
 * and hostile targeting run only while no one is guarded, and the nested safety goal runs only
 * after a dismissal. customServerAiStep advances the timers on each server tick, keeps the guard
 * near its player and ends the contract when the term is up. hireAsBodyguard and dismissBodyguard
 * are the two ways the contract changes.
 */
package com.zalrovia.rediscovered.entity.pigman;

import com.zalrovia.rediscovered.client.RediscoveredSounds;
import com.zalrovia.rediscovered.client.gui.GuardPigmanInventoryMenu;
import com.zalrovia.rediscovered.data.RediscoveredTags;
import com.zalrovia.rediscovered.entity.ai.SearchForPoiGoal;
import com.zalrovia.rediscovered.entity.pigman.ai.GuardedHurtByTargetGoal;
import com.zalrovia.rediscovered.entity.pigman.ai.GuardedHurtTargetGoal;
import com.zalrovia.rediscovered.entity.pigman.ai.PigmanFollowGuardedGoal;
import com.zalrovia.rediscovered.entity.pigman.ai.PigmanFollowNearestPlayerGoal;
import com.zalrovia.rediscovered.entity.util.IPigman;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;

public abstract class GuardPigmanEntity extends PathfinderMob implements IPigman
{
	protected static final EntityDataAccessor<Boolean> PLAYER_CURED = SynchedEntityData.defineId(GuardPigmanEntity.class, EntityDataSerializers.BOOLEAN);
	protected static final EntityDataAccessor<Boolean> IMMUNE_TO_ZOMBIFICATION = SynchedEntityData.defineId(GuardPigmanEntity.class, EntityDataSerializers.BOOLEAN);
	protected static final EntityDataAccessor<Integer> ZOMBIFICATION_TIME = SynchedEntityData.defineId(GuardPigmanEntity.class, EntityDataSerializers.INT);
	/**
	 * An empty value means the pigman is not hired; a present value holds the player it follows
	 * and defends.
	 */
	protected static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> GUARDED_UUID = SynchedEntityData.defineId(GuardPigmanEntity.class, EntityDataSerializers.OPTIONAL_LIVING_ENTITY_REFERENCE);
	/**
	 * Game time in ticks when the pigman was hired, used to measure the contract term; it is reset
	 * to 0 on dismissal.
	 */
	protected static final EntityDataAccessor<Long> TIME_PAID = SynchedEntityData.defineId(GuardPigmanEntity.class, EntityDataSerializers.LONG);
	/**
	 * Set by dismissBodyguard to start the safety search; cleared by hiring or by reaching a home
	 * POI.
	 */
	protected static final EntityDataAccessor<Boolean> DISMISSED = SynchedEntityData.defineId(GuardPigmanEntity.class, EntityDataSerializers.BOOLEAN);

	/**
	 * Reset to 60 on every tick the safety goal tracks a home, and counted down by one per server
	 * tick until it reaches 0.
	 */
	public int safetySeenTimer;

	/**
	 * Save keys shared by the write and read methods; the zombification keys are written inline
	 * with identical strings on both sides.
	 */
	protected static final String CURED_KEY = "PlayerCured";
	protected static final String GUARDED_UUID_KEY = "GuardedUUID";
	protected static final String TIME_PAID_KEY = "TimePaid";
	protected static final String DISMISSED_KEY = "DismissedUnsafely";

	public GuardPigmanEntity(EntityType<? extends GuardPigmanEntity> type, Level world)
	{
		super(type, world);

		((GroundPathNavigation) this.getNavigation()).setCanOpenDoors(true);

		this.setPathfindingMalus(PathType.WATER, -1.0F); // prevents swimming in water
		// Trapdoor nodes are also excluded from paths, while the navigation above is allowed to
		// open ordinary doors.
		this.setPathfindingMalus(PathType.TRAPDOOR, -1.0F);
	}

	/**
	 * The defaults describe a fresh mob: not cured, not immune, conversion counter at zero, not
	 * hired and not dismissed.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder entityData)
	{
		super.defineSynchedData(entityData);
		entityData.define(PLAYER_CURED, false);
		entityData.define(IMMUNE_TO_ZOMBIFICATION, false);
		entityData.define(ZOMBIFICATION_TIME, 0);
		entityData.define(GUARDED_UUID, Optional.empty());
		entityData.define(TIME_PAID, 0L);
		entityData.define(DISMISSED, false);
	}

	/**
	 * A lower priority number wins, so avoiding zombified piglins (1) outranks following players
	 * (3) and strolling (5), and only floating (0) beats avoidance.
	 */
	@Override
	protected void registerGoals()
	{
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(2, new SearchForSafetyGoal(this, PoiTypes.HOME, 30, 60));
		this.goalSelector.addGoal(3, new PigmanFollowNearestPlayerGoal(this, 0.7D, 8.0F, 4.0F));
		this.goalSelector.addGoal(4, new MoveThroughVillageGoal(this, 0.6D, false, 4, () -> true)
		{
			@Override
			public boolean canUse()
			{
				// The pigman wanders villages only while it is not hired and not fleeing to safety
				// after a dismissal.
				return GuardPigmanEntity.this.getGuardedUUID().isEmpty() && !GuardPigmanEntity.this.isDismissedUnsafely() && super.canUse();
			}
		});
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, LivingEntity.class, 8.0F));
		this.goalSelector.addGoal(6, new OpenDoorGoal(this, true));
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers(GuardPigmanEntity.class));
		// Picks any Enemy within range except creepers and zombified piglins, and only while the
		// pigman is unhired, so a hired guard targets through retaliation and the two
		// guarded-target goals.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (mob, level) -> mob instanceof Enemy && !(mob instanceof Creeper) && !(mob instanceof ZombifiedPiglin))
		{
			@Override
			public boolean canUse()
			{
				return GuardPigmanEntity.this.getGuardedUUID().isEmpty() && super.canUse();
			}
		});
		this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, ZombifiedPiglin.class, 8.0F, 0.6D, 0.8D));
		this.goalSelector.addGoal(6, new PigmanFollowGuardedGoal(this, 0.7D, 10.0F, 2.0F, false));

		this.targetSelector.addGoal(1, new GuardedHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new GuardedHurtTargetGoal(this));

		// Runs last, so the goals a subclass adds sit alongside these.
		this.registerAdditionalGoals();
	}

	public void registerAdditionalGoals()
	{
	}

	/**
	 * Initialize entity attributes
	 */
	public static AttributeSupplier.Builder createBasePigmanAttributes()
	{
		// Uses the monster base attributes with movement speed raised to 0.5.
		return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.5D);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficultyInstance, EntitySpawnReason reason, @Nullable SpawnGroupData data)
	{
		// Mobs spawned by conversion skip random default gear and enchantments; every other spawn
		// reason rolls them before the parent finishes spawning.
		if (reason != EntitySpawnReason.CONVERSION)
		{
			this.populateDefaultEquipmentSlots(world.getRandom(), difficultyInstance);
			this.populateDefaultEquipmentEnchantments(world, world.getRandom(), difficultyInstance);
		}

		return super.finalizeSpawn(world, difficultyInstance, reason, data);
	}

	@Override
	public void addAdditionalSaveData(ValueOutput tag)
	{
		super.addAdditionalSaveData(tag);
		tag.putBoolean(CURED_KEY, this.isPlayerCured());

		// The guard target and pay time are saved only while hired; on load the pay time is
		// restored only when a UUID is present, defaulting to 0.
		if (this.getGuardedUUID().isPresent())
		{
			tag.store(GUARDED_UUID_KEY, UUIDUtil.CODEC, this.getGuardedUUID().get());
			tag.putLong(TIME_PAID_KEY, this.getTimePaid());
		}

		tag.putInt("ZombificationTime", this.getConvertTime());
		tag.putBoolean("IsImmuneToZombification", this.isImmuneToZombification());
		tag.putBoolean(DISMISSED_KEY, this.isDismissedUnsafely());
	}

	@Override
	public void readAdditionalSaveData(ValueInput tag)
	{
		super.readAdditionalSaveData(tag);
		// A missing key falls back to false or 0, so older saves load as an uncured, unhired,
		// non-dismissed pigman.
		this.setPlayerCured(tag.getBooleanOr(CURED_KEY, false));

		tag.read(GUARDED_UUID_KEY, UUIDUtil.CODEC).ifPresent(uuid ->
		{
			this.setGuardedUUID(uuid);
			this.setTimePaid(tag.getLongOr(TIME_PAID_KEY, 0));
		});

		this.setConvertTime(tag.getIntOr("ZombificationTime", 0));
		this.setImmuneToZombification(tag.getBooleanOr("IsImmuneToZombification", false));
		this.setDismissedUnsafely(tag.getBooleanOr(DISMISSED_KEY, false));
	}

	@Override
	public boolean doHurtTarget(ServerLevel level, Entity target)
	{
		// A cured pigman applies its held item's hurtEnemy effect to living targets and wears a
		// damageable weapon by 2 against anything else, then does the normal attack.
		if (this.isPlayerCured())
		{
			ItemStack stack = this.getMainHandItem();

			if (target instanceof LivingEntity living)
			{
				stack.getItem().hurtEnemy(stack, living, this);
			}
			else if (stack.isDamageableItem())
			{
				stack.hurtAndBreak(2, this, EquipmentSlot.MAINHAND);
			}
		}

		return super.doHurtTarget(level, target);
	}

	@Override
	public void tick()
	{
		super.tick();
	}

	@Override
	public void aiStep()
	{
		super.aiStep();
		// Advances the arm swing progress on each AI step so attack animations play.
		this.updateSwingTime();
	}

	@Override
	protected void customServerAiStep(ServerLevel world)
	{
		super.customServerAiStep(world);

		if (this.safetySeenTimer > 0)
			this.safetySeenTimer--;

		// About one chance in 900 per tick, so on average 1 health is regained every 900 ticks (45
		// seconds) while the mob is not dying.
		if (this.getRandom().nextInt(900) == 0 && this.deathTime == 0)
			this.heal(1.0F);

		// Each tick a cured, hired pigman re-anchors its home to the guarded player's block with
		// radius 10; if the player can't be found, the home stays put but the term keeps running.
		if (this.isPlayerCured() && this.getGuardedUUID().isPresent())
		{
			LivingEntity guarded = this.getGuardedEntity();
			if (guarded != null)
				this.setHomeTo(guarded.blockPosition(), 10);

			// The term is in seconds: 900 × 20 = 18000 ticks, so a guard paid at game time 1000 is
			// dismissed once game time reaches 19000.
			if (this.level().getGameTime() - this.getTimePaid() >= this.timeToBodyguard() * 20)
				this.dismissBodyguard();
		}

		// The counter counts consecutive ticks in which shouldConvert holds and drops back to 0 as
		// soon as it fails.
		if (this.shouldConvert(this))
			this.setConvertTime(this.getConvertTime() + 1);
		else
			this.setConvertTime(0);

		// Zombification happens on the 301st consecutive tick (about 15 seconds), provided the
		// NeoForge conversion hook allows it; setConvertTime is passed to that hook as its timer
		// callback.
		if (this.getConvertTime() > 300 && EventHooks.canLivingConvert(this, RediscoveredEntityTypes.ZOMBIE_PIGMAN, this::setConvertTime))
			IPigman.zombify(this, null);
	}

	/**
	 * Returns the contract length in seconds (900, or 15 minutes); customServerAiStep converts it
	 * to ticks.
	 */
	public long timeToBodyguard()
	{
		return 20 * 45;
	}

	@Override
	public boolean considersEntityAsAlly(Entity entity)
	{
		// Players (when cured) and tagged allies count as allies only if neither side is on a
		// team; if either is on a team the result is false and the parent's check is not used.
		if ((entity instanceof Player && this.isPlayerCured()) || entity.is(RediscoveredTags.Entities.PIGMAN_ALLIES))
			return this.getTeam() == null && entity.getTeam() == null;

		return super.considersEntityAsAlly(entity);
	}

	public LivingEntity getGuardedEntity()
	{
		Optional<UUID> uuid = this.getGuardedUUID();
		if (uuid.isEmpty())
			return null;

		// Resolves only players in this level, so the result is null when the pigman is unhired or
		// the player is absent.
		return this.level().getPlayerByUUID(uuid.get());
	}

	@Override
	protected SoundEvent getAmbientSound()
	{
		return RediscoveredSounds.ENTITY_PIGMAN_IDLE;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSourceIn)
	{
		return RediscoveredSounds.ENTITY_PIGMAN_HURT;
	}

	@Override
	protected SoundEvent getDeathSound()
	{
		return RediscoveredSounds.ENTITY_PIGMAN_DEATH;
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState blockIn)
	{
		// Reuses the pig step sound at low volume.
		this.playSound(SoundEvents.PIG_STEP.value(), 0.15F, 1.0F);
	}

	public boolean isPlayerCured()
	{
		return this.entityData.get(PLAYER_CURED);
	}

	public void setPlayerCured(boolean cured)
	{
		this.entityData.set(PLAYER_CURED, cured);
	}

	public void setImmuneToZombification(boolean immune)
	{
		this.getEntityData().set(IMMUNE_TO_ZOMBIFICATION, immune);
	}

	@Override
	public boolean isImmuneToZombification()
	{
		return this.getEntityData().get(IMMUNE_TO_ZOMBIFICATION);
	}

	public void setConvertTime(int time)
	{
		this.getEntityData().set(ZOMBIFICATION_TIME, time);
	}

	public int getConvertTime()
	{
		return this.getEntityData().get(ZOMBIFICATION_TIME);
	}

	public Optional<UUID> getGuardedUUID()
	{
		return this.getGuardedReference().map(r -> r.getUUID());
	}

	public Optional<EntityReference<LivingEntity>> getGuardedReference()
	{
		return this.entityData.get(GUARDED_UUID);
	}

	public void setGuardedUUID(@Nullable UUID id)
	{
		// Passing null clears the reference, which marks the pigman as unhired.
		this.entityData.set(GUARDED_UUID, id == null ? Optional.empty() : Optional.<EntityReference<LivingEntity>>ofNullable(EntityReference.of(id)));
	}

	public void setTimePaid(long time)
	{
		this.getEntityData().set(TIME_PAID, time);
	}

	public long getTimePaid()
	{
		return this.getEntityData().get(TIME_PAID);
	}

	public boolean isDismissedUnsafely()
	{
		return this.entityData.get(DISMISSED);
	}

	public void setDismissedUnsafely(boolean dismissed)
	{
		this.entityData.set(DISMISSED, dismissed);
	}

	@Override
	public boolean requiresCustomPersistence()
	{
		// Returning true keeps the mob from despawning naturally.
		return true;
	}

	@Override
	public boolean canPickUpLoot()
	{
		// Cured pigmen count as able to pick up loot, even though wantsToPickUp below turns down
		// every stack for them.
		return super.canPickUpLoot() || this.isPlayerCured();
	}

	public boolean isValidHandEquip(ItemStack stack)
	{
		// Which items are valid depends on the pigman type that the concrete subclass returns.
		return this.getPigmanType().isValidHandEquip(stack);
	}

	public boolean isValidOffHandEquip(ItemStack stack)
	{
		return this.getPigmanType().isValidOffHandEquip(stack);
	}

	public boolean canUseSlot(EquipmentSlot slot)
	{
		return true;
	}

	@Override
	protected Holder<SoundEvent> getEquipSound(EquipmentSlot slot, ItemStack stack, Equippable equippable)
	{
		// Hand slots play the generic armor equip sound; other slots use the sound from the item's
		// Equippable.
		return slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND ? super.getEquipSound(slot, stack, equippable) : SoundEvents.ARMOR_EQUIP_GENERIC;
	}

	@Override
	public void onEquipItem(EquipmentSlot slot, ItemStack oldStack, ItemStack stack)
	{
		super.onEquipItem(slot, oldStack, stack);
	}

	public void hireAsBodyguard(UUID uuid)
	{
		// Clearing the dismissed flag stops any safety search, and stamping the current game time
		// starts a fresh 900-second term.
		this.setDismissedUnsafely(false);
		this.setTimePaid(this.level().getGameTime());
		this.setGuardedUUID(uuid);
		this.playSound(RediscoveredSounds.ENTITY_PIGMAN_AGREE, this.getSoundVolume(), 1.0F);
	}

	public void dismissBodyguard()
	{
		// Clears the home anchored to the player, marks the pigman unhired and sets the dismissed
		// flag so that SearchForSafetyGoal can run and village wandering stays off.
		this.clearHome();
		this.setGuardedUUID(null);
		this.setTimePaid(0L);
		this.setDismissedUnsafely(true);
		this.playSound(RediscoveredSounds.ENTITY_PIGMAN_DISAGREE, this.getSoundVolume(), 1.0F);
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand, Vec3 location)
	{
		// For cured pigmen the server opens the inventory menu and writes the entity id into the
		// buffer so the client menu can find this mob; SUCCESS is returned on both sides so the
		// default interaction is skipped.
		if (this.isPlayerCured())
		{
			if (player instanceof ServerPlayer sp)
			{
				sp.openMenu(new SimpleMenuProvider((id, inventory, playerIn) -> new GuardPigmanInventoryMenu(id, inventory, this), this.getName()), buffer -> buffer.writeInt(this.getId()));
			}

			return InteractionResult.SUCCESS;
		}

		return super.interact(player, hand, location);
	}

	@Override
	public void setItemSlot(EquipmentSlot pSlot, ItemStack pStack)
	{
		super.setItemSlot(pSlot, pStack);
	}

	@Override
	protected void hurtArmor(DamageSource damageSource, float damage)
	{
		// Only cured pigmen wear down their armor; uncured ones never lose armor durability.
		if (this.isPlayerCured())
			this.doHurtEquipment(damageSource, damage, EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD);
	}

	@Override
	public boolean wantsToPickUp(ServerLevel level, ItemStack stack)
	{
		// Uncured pigmen use the default pickup rule; cured ones refuse every item.
		if (!this.isPlayerCured())
			return super.wantsToPickUp(level, stack);

		return false;
	}

	@Override
	public PigmanArmPose getArmPose()
	{
		// The base class always reports the neutral pose.
		return PigmanArmPose.NEUTRAL;
	}

	public enum PigmanArmPose
	{
		NEUTRAL, BOW_AND_ARROW, CROSSBOW_CHARGE, CROSSBOW_HOLD;
	}

	/**
	 * Looks for a home POI within radius 30 of the pigman's own position, with a check delay of
	 * 60, and walks there after an unsafe dismissal.
	 */
	private class SearchForSafetyGoal extends SearchForPoiGoal<GuardPigmanEntity>
	{
		public SearchForSafetyGoal(GuardPigmanEntity mob, ResourceKey<PoiType> poi, int radius, int checkDelay)
		{
			super(mob, e -> mob.blockPosition(), poi, radius, checkDelay);
		}

		@Override
		public boolean canUse()
		{
			// Starts only while the pigman is dismissed unsafely, and stops as soon as that flag
			// is cleared.
			return this.mob.isDismissedUnsafely() && super.canUse();
		}

		@Override
		public boolean canContinueToUse()
		{
			return super.canContinueToUse() && this.mob.isDismissedUnsafely();
		}

		@Override
		public void onPoiFound(BlockPos pos)
		{
			// Plays the agree sound at a raised pitch of 1.5 when a home is found.
			this.mob.playSound(RediscoveredSounds.ENTITY_PIGMAN_AGREE, 1.0F, 1.5F);
		}

		@Override
		public void tickFound(BlockPos pos)
		{
			// Each tick refreshes safetySeenTimer, looks at the center of the POI and issues a new
			// path only when navigation is idle, so a path already under way is not restarted.
			this.mob.safetySeenTimer = 60;
			this.mob.getLookControl().setLookAt(Vec3.atCenterOf(pos));

			if (this.mob.getNavigation().isDone())
				this.mob.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(), 0.8F);

			// The search ends when distanceTo() is 10 or less, or when the POI no longer exists on
			// the server; clearing the flag also lets village wandering resume.
			if (this.distanceTo() <= 10 || (this.mob.level() instanceof ServerLevel sl && !sl.getPoiManager().exists(pos, this.poi)))
			{
				this.mob.setDismissedUnsafely(false);
				this.finish();
			}
		}
	}
}
