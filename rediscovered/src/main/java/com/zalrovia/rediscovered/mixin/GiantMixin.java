/*
 * A mixin merged into the vanilla giant, giving it a smash animation and goals so it fights.
 * registerGoals adds the smash attack goal alongside target goals that choose who it attacks, and
 * tick advances the animation after the vanilla tick so the goal and the renderer read the same
 * value; rediscovered$getSmashAnim hands the animation to both.
 */
package com.zalrovia.rediscovered.mixin;

import com.zalrovia.rediscovered.entity.ai.GiantSmashAttackGoal;
import com.zalrovia.rediscovered.entity.util.IGiant;
import com.zalrovia.rediscovered.entity.util.animation.AnimData;
import com.zalrovia.rediscovered.entity.util.animation.IAnimated;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The vanilla giant ticks a smash animation and gets the smash goal, with the target goals it needs.
 */
@Mixin(Giant.class)
public abstract class GiantMixin extends Monster implements IGiant, IAnimated
{
	// At its apex from 27 ticks after the leap for 15 ticks, when a 2 to 2.5 leap lands
	@Unique
	private final AnimData rediscovered$smashAnim = new AnimData(new ArrayList<>(), 0.75F, true);

	/**
	 * Mixin constructors are not merged into the target class, so this one only satisfies the Java
	 * compiler.
	 */
	private GiantMixin(EntityType<? extends Monster> type, Level level)
	{
		super(type, level);
	}

	@Override
	protected void registerGoals()
	{
		super.registerGoals();
		this.goalSelector.addGoal(1, new GiantSmashAttackGoal((Giant) (Object) this));
		// It targets whoever hurt it first, then the nearest player it can see.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public void tick()
	{
		super.tick();
		this.rediscovered$tickAnims(this);
	}

	@Override
	public AnimData rediscovered$getSmashAnim()
	{
		return this.rediscovered$smashAnim;
	}

	@Override
	public List<AnimData> rediscovered$getAnimations()
	{
		// Builds the list tickAnims walks on each call, holding only the smash animation.
		return List.of(this.rediscovered$smashAnim);
	}
}
