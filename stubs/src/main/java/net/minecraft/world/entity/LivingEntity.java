// Stand-in for Minecraft's living entity: attributes, health and hands.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.server.level.ServerLevel;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.Container;
import net.minecraft.sounds.SoundEvent;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity implements ItemOwner
{
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
	private float health;
	public float yBodyRot;
	public float yHeadRot;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level)
	{
		super(type, level);
		DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> this.attributes.put(attribute, new AttributeInstance(attribute, value)));
		this.health = this.getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes()
	{
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.GRAVITY).add(Attributes.SAFE_FALL_DISTANCE).add(Attributes.STEP_HEIGHT);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder)
	{
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute)
	{
		return this.attributes.get(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute)
	{
		AttributeInstance instance = this.getAttribute(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return instance.getValue();
	}

	public float getHealth()
	{
		return this.health;
	}

	public void setHealth(float health)
	{
		this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
	}

	public float getMaxHealth()
	{
		return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void heal(float amount)
	{
		if (this.health > 0.0F)
			this.setHealth(this.health + amount);
	}

	public boolean isDeadOrDying()
	{
		return this.health <= 0.0F;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot)
	{
		return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack)
	{
		this.equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand)
	{
		return this.getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack)
	{
		this.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem()
	{
		return this.getItemBySlot(EquipmentSlot.MAINHAND);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output)
	{
		output.putFloat("Health", this.health);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input)
	{
		this.setHealth(input.getFloatOr("Health", this.getMaxHealth()));
	}

	protected ItemStack useItem = ItemStack.EMPTY;

	public void startUsingItem(InteractionHand hand)
	{
		this.useItem = this.getItemInHand(hand);
	}

	@Override
	public float getVisualRotationYInDegrees()
	{
		return this.yBodyRot;
	}

	@Override
	public LivingEntity asLivingEntity()
	{
		return this;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount)
	{
		// The game lets a hit through once immunity is down to 10 ticks, and lets through the part
		// of a stronger hit above the last one. It also lowers damage by armor and effects. Here
		// any immunity left refuses the whole hit, and the amount is taken whole. For example,
		// after a hit at tick 0, a second hit at tick 11 lands in full in the game but is refused
		// here until 20 ticks have passed.
		if (this.isDeadOrDying() || this.invulnerableTime > 0)
			return false;
		if (source.getEntity() instanceof LivingEntity attacker)
		{
			this.lastHurtByMob = attacker;
			this.lastHurtByMobTimestamp = this.tickCount;
		}
		this.setHealth(this.health - amount);
		this.invulnerableTime = 20;
		if (this.isDeadOrDying())
			this.die(source);
		return true;
	}

	public float getVoicePitch()
	{
		return (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F;
	}

	public boolean canUseSlot(EquipmentSlot slot)
	{
		return true;
	}

	/** Items without an equippable component go only in the main hand. */
	public final boolean isEquippableInSlot(ItemStack stack, EquipmentSlot slot)
	{
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		// Unlike the game, this ignores the component's list of entity types that may wear the
		// item.
		return equippable == null ? slot == EquipmentSlot.MAINHAND && this.canUseSlot(EquipmentSlot.MAINHAND) : slot == equippable.slot() && this.canUseSlot(slot);
	}

	/** A one-slot container that reads and writes this entity's item in the given slot. */
	public Container createEquipmentSlotContainer(EquipmentSlot slot)
	{
		return new Container()
		{
			@Override
			public int getContainerSize()
			{
				return 1;
			}

			@Override
			public ItemStack getItem(int index)
			{
				return LivingEntity.this.getItemBySlot(slot);
			}

			@Override
			public void setItem(int index, ItemStack stack)
			{
				LivingEntity.this.setItemSlot(slot, stack);
			}
		};
	}

	public int deathTime;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private int lastHurtByMobTimestamp, lastHurtMobTimestamp;

	/** Hurt immunity counts down; a rider sits on its seat, anything else runs its AI and moves. */
	@Override
	public void tick()
	{
		super.tick();
		if (this.invulnerableTime > 0)
			this.invulnerableTime--;
		if (this.isDeadOrDying())
			this.tickDeath();
		if (this.getVehicle() != null)
			this.getVehicle().positionRider(this, Entity::setPos);
		else
			this.aiStep();
	}

	/**
	 * A ridden entity takes its rider's input; the side that owns the movement travels, where
	 * there is terrain (a column without blocks counts as not loaded).
	 */
	public void aiStep()
	{
		Vec3 input = new Vec3(this.xxa, this.yya, this.zza);
		if (this.getControllingPassenger() instanceof Player player)
			this.tickRidden(player, input);
		if (this.isLocalInstanceAuthoritative() && this.level().getHeight(Heightmap.Types.WORLD_SURFACE, this.blockPosition().getX(), this.blockPosition().getZ()) > this.level().getMinY())
			this.travel(input);
		else if (this.getControllingPassenger() != null)
			this.setDeltaMovement(Vec3.ZERO);
	}

	/** Swings are not animated, armor does not wear and equipping is silent in the stand-in. */
	protected void updateSwingTime()
	{
	}

	protected void hurtArmor(DamageSource source, float damage)
	{
	}

	protected void doHurtEquipment(DamageSource source, float damage, EquipmentSlot... slots)
	{
	}

	public void onEquipItem(EquipmentSlot slot, ItemStack oldStack, ItemStack stack)
	{
	}

	protected Holder<SoundEvent> getEquipSound(EquipmentSlot slot, ItemStack stack, Equippable equippable)
	{
		return equippable.equipSound();
	}

	public LivingEntity getLastHurtByMob()
	{
		return this.lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp()
	{
		return this.lastHurtByMobTimestamp;
	}

	public LivingEntity getLastHurtMob()
	{
		return this.lastHurtMob;
	}

	public int getLastHurtMobTimestamp()
	{
		return this.lastHurtMobTimestamp;
	}

	public void setLastHurtMob(Entity entity)
	{
		this.lastHurtMob = entity instanceof LivingEntity living ? living : null;
		this.lastHurtMobTimestamp = this.tickCount;
	}

	protected float getSoundVolume()
	{
		return 1.0F;
	}

	protected SoundEvent getHurtSound(DamageSource source)
	{
		return null;
	}

	protected SoundEvent getDeathSound()
	{
		return null;
	}

	public float xxa;
	public float yya;
	public float zza;
	public final WalkAnimationState walkAnimation = new WalkAnimationState();

	protected void tickRidden(Player controller, Vec3 riddenInput)
	{
	}

	/** The input (strafe, up, forward) pushes along the facing by the movement speed; then gravity and drag. */
	public void travel(Vec3 input)
	{
		this.addDeltaMovement(input.yRot(-this.getYRot() * Mth.DEG_TO_RAD).scale(this.getAttributeValue(Attributes.MOVEMENT_SPEED) * 0.1D));
		this.move(MoverType.SELF, this.getDeltaMovement());
		Vec3 motion = this.getDeltaMovement();
		// One ground drag of 0.546 is used whether or not the entity is on the ground, so 1.0 of
		// sideways speed becomes 0.546 on the next tick. The game takes drag from the block
		// underfoot, and uses 0.91 in the air.
		this.setDeltaMovement(motion.x * 0.546D, (motion.y - (this.isNoGravity() ? 0.0D : this.getAttributeValue(Attributes.GRAVITY))) * 0.98D, motion.z * 0.546D);
	}

	protected void jumpFromGround()
	{
		this.setDeltaMovement(this.getDeltaMovement().x, Math.max(0.42D, this.getDeltaMovement().y), this.getDeltaMovement().z);
	}

	protected void updateWalkAnimation(float distance)
	{
		this.walkAnimation.update(Math.min(distance * 4.0F, 1.0F), 0.4F, 1.0F);
	}

	@Override
	public void stopRiding()
	{
		Entity vehicle = this.getVehicle();
		super.stopRiding();
		if (vehicle != null)
			this.setPos(vehicle.getDismountLocationForPassenger(this));
	}

	public void die(DamageSource source)
	{
		// In this stub dying only drops equipment; the game also drops loot and experience and
		// records the death.
		if (this.level() instanceof ServerLevel level)
			this.dropEquipment(level);
	}

	protected void dropEquipment(ServerLevel level)
	{
	}

	protected void tickDeath()
	{
		if (++this.deathTime >= 20)
			this.discard();
	}

	public HumanoidArm getMainArm()
	{
		return HumanoidArm.RIGHT;
	}

	public List<Pose> getDismountPoses()
	{
		return List.of(Pose.STANDING);
	}

	/** One size here, whatever the pose. */
	public AABB getLocalBoundsForPose(Pose pose)
	{
		return this.getBoundingBox().move(this.position().reverse());
	}

	protected float sanitizeScale(float scale)
	{
		return scale;
	}

	public boolean hasItemInSlot(EquipmentSlot slot)
	{
		return !this.getItemBySlot(slot).isEmpty();
	}

	/** The item in use, else the main-hand one. */
	public ItemStack getActiveItem()
	{
		return this.useItem.isEmpty() ? this.getMainHandItem() : this.useItem;
	}

	public float getYHeadRot()
	{
		return this.yHeadRot;
	}

	public void setYHeadRot(float yHeadRot)
	{
		this.yHeadRot = yHeadRot;
	}

	public void setYBodyRot(float yBodyRot)
	{
		this.yBodyRot = yBodyRot;
	}

	/** No block between the eyes (every block is opaque here). */
	public boolean hasLineOfSight(Entity entity)
	{
		Vec3 from = this.getEyePosition(), to = entity.getEyePosition();
		for (double t = 0.0D; t < 1.0D; t += 0.25D / from.distanceTo(to))
			if (!this.level().getBlockState(BlockPos.containing(Mth.lerp(t, from.x, to.x), Mth.lerp(t, from.y, to.y), Mth.lerp(t, from.z, to.z))).isAir())
				return false;
		return true;
	}
}
