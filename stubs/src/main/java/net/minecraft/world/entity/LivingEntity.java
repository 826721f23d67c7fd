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
		this.setHealth(this.health - amount);
		this.invulnerableTime = 20;
		return true;
	}

	public float getVoicePitch()
	{
		return (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F;
	}
}
