// Stand-in for Minecraft's mob: goals, target and AI ticking.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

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
	protected PathNavigation navigation = new PathNavigation();
	protected LookControl lookControl = new LookControl();

	public int getAmbientSoundInterval()
	{
		return 80;
	}

	public PathNavigation getNavigation()
	{
		return this.navigation;
	}

	public LookControl getLookControl()
	{
		return this.lookControl;
	}
}
