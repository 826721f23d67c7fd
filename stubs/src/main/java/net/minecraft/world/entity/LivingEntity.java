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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;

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

	public ItemStack getOffhandItem()
	{
		return this.getItemBySlot(EquipmentSlot.OFFHAND);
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
		if (this.isDeadOrDying() || this.invulnerableTime > 0)
			return false;
		if (source.getEntity() instanceof LivingEntity attacker)
		{
			this.lastHurtByMob = attacker;
			this.lastHurtByMobTimestamp = this.tickCount;
		}
		this.setHealth(this.health - amount);
		this.invulnerableTime = 20;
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

	@Override
	public void tick()
	{
		super.tick();
		this.aiStep();
	}

	public void aiStep()
	{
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
}
