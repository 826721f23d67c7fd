// Stand-in for Minecraft's mob: goals, target and AI ticking.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;

public abstract class Mob extends LivingEntity
{
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level)
	{
		super(type, level);
		this.registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes()
	{
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D);
	}

	protected void registerGoals()
	{
	}

	public LivingEntity getTarget()
	{
		return this.target;
	}

	public void setTarget(LivingEntity target)
	{
		this.target = target;
	}

	@Override
	public void tick()
	{
		// Goal selectors run here in every tick, on either side and after movement. The game runs
		// them only on the server, inside its AI step.
		super.tick();
		this.targetSelector.tick();
		this.goalSelector.tick();
	}

	public int ambientSoundTime;

	public int getAmbientSoundInterval()
	{
		return 80;
	}

	protected PathNavigation navigation = this.createNavigation(this.level());
	protected LookControl lookControl = new LookControl(this);
	private BlockPos homePosition;
	private int homeRadius = -1;

	public PathNavigation getNavigation()
	{
		if (this.navigation == null)
			this.navigation = new GroundPathNavigation(this, this.level());
		return this.navigation;
	}

	public LookControl getLookControl()
	{
		return this.lookControl;
	}

	/** The stand-in's straight paths cross every cell alike. */
	public void setPathfindingMalus(PathType type, float malus)
	{
	}

	@Override
	public void aiStep()
	{
		super.aiStep();
		if (this.level() instanceof ServerLevel level)
		{
			this.getNavigation().tick();
			this.customServerAiStep(level);
			this.lookControl.tick();
		}
	}

	protected void customServerAiStep(ServerLevel level)
	{
	}

	public boolean doHurtTarget(ServerLevel level, Entity target)
	{
		boolean hurt = target instanceof LivingEntity living && living.hurtServer(level, new DamageSource(this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
		if (hurt)
			this.setLastHurtMob(target);
		return hurt;
	}

	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data)
	{
		// The game also gives the mob a random follow-range bonus here and may make it
		// left-handed; this stub changes nothing and returns the data as given.
		return data;
	}

	/** The stand-in hands out no random gear. */
	protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty)
	{
	}

	protected void populateDefaultEquipmentEnchantments(ServerLevelAccessor level, RandomSource random, DifficultyInstance difficulty)
	{
	}

	public void setHomeTo(BlockPos pos, int radius)
	{
		this.homePosition = pos;
		this.homeRadius = radius;
	}

	public void clearHome()
	{
		this.homeRadius = -1;
	}

	public boolean hasHome()
	{
		return this.homeRadius != -1;
	}

	public boolean requiresCustomPersistence()
	{
		return this.isPassenger();
	}

	public boolean canPickUpLoot()
	{
		return false;
	}

	public boolean wantsToPickUp(ServerLevel level, ItemStack stack)
	{
		return true;
	}

	protected SoundEvent getAmbientSound()
	{
		return null;
	}

	private final Sensing sensing = new Sensing(this);

	protected PathNavigation createNavigation(Level level)
	{
		return new GroundPathNavigation(this, level);
	}

	public Sensing getSensing()
	{
		return this.sensing;
	}

	public InteractionResult mobInteract(Player player, InteractionHand hand)
	{
		return InteractionResult.PASS;
	}

	public BlockPos getHomePosition()
	{
		return this.homePosition;
	}

	public int getHomeRadius()
	{
		return this.homeRadius;
	}

	/** No leads here. */
	public boolean isLeashed()
	{
		return false;
	}

	public boolean canHaveALeashAttachedTo(Entity entity)
	{
		return !this.isLeashed();
	}

	protected double followLeashSpeed()
	{
		return 1.0D;
	}

	protected boolean shouldStayCloseToLeashHolder()
	{
		return true;
	}

	public boolean isWearingBodyArmor()
	{
		return this.hasItemInSlot(EquipmentSlot.BODY);
	}

	public ItemStack getBodyArmorItem()
	{
		return this.getItemBySlot(EquipmentSlot.BODY);
	}

	public void setBodyArmorItem(ItemStack stack)
	{
		this.setItemSlot(EquipmentSlot.BODY, stack);
	}

	public boolean isSaddled()
	{
		return this.hasItemInSlot(EquipmentSlot.SADDLE);
	}

	protected boolean canDispenserEquipIntoSlot(EquipmentSlot slot)
	{
		return slot.getType() == EquipmentSlot.Type.HAND || slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR;
	}

	public int getMaxFallDistance()
	{
		// Fixed at 3 here; the game allows a longer fall while the mob has a target, scaled by its
		// health.
		return 3;
	}

	public int getMaxHeadXRot()
	{
		return 40;
	}
}
