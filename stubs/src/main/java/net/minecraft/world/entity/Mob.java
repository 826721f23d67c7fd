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
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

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
		super.tick();
		this.targetSelector.tick();
		this.goalSelector.tick();
	}

	public int ambientSoundTime;

	public int getAmbientSoundInterval()
	{
		return 80;
	}

	private PathNavigation navigation;
	private final LookControl lookControl = new LookControl();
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
}
