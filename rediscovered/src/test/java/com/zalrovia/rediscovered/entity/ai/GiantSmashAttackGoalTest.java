/*
 * Drives the giant's smash goal on a server level. The giant leaps at a nearby target, falls onto
 * sand, and on landing damages and throws the entities around it and shakes players. Each test
 * instance gets its own level and a giant at the origin, since JUnit creates a new instance for
 * every test method. smash() runs one whole smash by ticking and returns the shake sent on
 * landing, and the tests then check health, motion, attributes and the goal's cooldown.
 */
package com.zalrovia.rediscovered.entity.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.rediscovered.entity.util.IGiant;
import com.zalrovia.rediscovered.entity.util.animation.AnimData;
import com.zalrovia.rediscovered.entity.util.animation.IAnimated;
import com.zalrovia.rediscovered.example.Launch;
import com.zalrovia.rediscovered.network.s_to_c.SendScreenShakePacket;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;

class GiantSmashAttackGoalTest
{
	// The giant as GiantMixin makes it
	static class TestGiant extends Giant implements IGiant, IAnimated
	{
		/**
		 * The giant's only animation; smash() checks that it is playing once the goal starts.
		 */
		final AnimData smash = new AnimData(new ArrayList<>(), 0.75F, true);

		TestGiant(ServerLevel level, double x, double z)
		{
			super(EntityType.GIANT, level);
			this.setPos(x, 0, z);
			this.setOnGround(true);
			// Added to the level, so the giant can be found among the entities near another
			// giant's landing.
			level.addFreshEntity(this);
		}

		@Override
		protected void registerGoals()
		{
			// The only goal in goalSelector, so the goal field can take entry 0 of the available
			// goals.
			this.goalSelector.addGoal(1, new GiantSmashAttackGoal(this));
			this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
			this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		}

		@Override
		public void tick()
		{
			super.tick();
			// Animations are ticked after the entity's own tick.
			this.rediscovered$tickAnims(this);
		}

		@Override
		public AnimData rediscovered$getSmashAnim()
		{
			return this.smash;
		}

		@Override
		public List<AnimData> rediscovered$getAnimations()
		{
			return List.of(this.smash);
		}
	}

	final ServerLevel level = new ServerLevel(Level.OVERWORLD);
	final TestGiant giant = new TestGiant(this.level, 0, 0);
	final WrappedGoal goal = this.giant.goalSelector.getAvailableGoals().get(0);

	@BeforeAll
	static void start() throws Exception
	{
		Launch.start();
	}

	ServerPlayer player(double x, double z, boolean onGround)
	{
		ServerPlayer player = new ServerPlayer(this.level);
		player.setPos(x, 0, z);
		player.setOnGround(onGround);
		this.level.addFreshEntity(player);
		return player;
	}

	// Leap (started twice, the second leap taken back), rise and fall onto the floor put in after
	// the leap; returns the players' shake
	float smash()
	{
		// A static value that the shake packet sets; it is reset so the loop below stops at the
		// first landing.
		SendScreenShakePacket.shake = 0;
		// One tick starts the goal and gives the leap, which must be between 2 and 2.5 upward.
		this.giant.tick();
		double leap = this.giant.getDeltaMovement().y;
		assertTrue(this.goal.isRunning() && this.giant.smash.isPlaying() && leap >= 2 && leap <= 2.5);
		this.goal.getGoal().start();
		// After the second start, each attribute still carries a single bonus (3 + 30 and 16 +
		// 15), so starting again does not stack modifiers.
		assertEquals(3 + 30, this.giant.getAttributeValue(SAFE_FALL_DISTANCE));
		assertEquals(16 + 15, this.giant.getAttributeValue(FOLLOW_RANGE));
		this.giant.setDeltaMovement(0, leap, 0);
		this.level.setBlock(BlockPos.ZERO.below(), Blocks.SAND.defaultBlockState(), 3);
		// At most 60 ticks; the loop ends on the tick that sets a shake, which is the landing.
		for (int i = 0; i < 60 && SendScreenShakePacket.shake == 0; i++)
			this.giant.tick();
		// The gravity modifier is still present when the giant lands back at y 0.
		assertTrue(this.giant.getAttribute(GRAVITY).hasModifier(GiantSmashAttackGoal.GRAVITY_ID));
		assertEquals(0, this.giant.getY());
		return SendScreenShakePacket.shake;
	}

	@Test
	void smashFromLeapToLanding()
	{
		TestGiant under = new TestGiant(this.level, 0, 0);
		TestGiant ally = new TestGiant(this.level, 5, 0);
		TestGiant near = new TestGiant(this.level, 0, 10);
		// The ally shares the giant's team and only gets lifted by 0.5, without damage.
		this.giant.team = ally.team = "giants";
		ServerPlayer target = this.player(15, 0, true);
		this.giant.setTarget(target);

		// 50 is the shake for the one grounded player within range.
		assertEquals(50, this.smash());
		// The giant directly underneath loses 30 of 100 health, and the one at distance 10 later
		// loses 20.
		assertEquals(70, under.getHealth());
		assertEquals(100, ally.getHealth());
		assertEquals(0.5, ally.getDeltaMovement().y);
		assertEquals(0, target.getHealth());
		// The target 15 away dies and is thrown up by 1.2 and away along +x; needsSync marks its
		// motion to be sent to the client.
		assertEquals(1.2, target.getDeltaMovement().y);
		assertTrue(target.getDeltaMovement().x > 0 && target.needsSync);
		// Long after, a second smash hurts the giant 10 away again
		for (int i = 0; i < 300 && near.getHealth() == 80; i++)
		{
			this.giant.tick();
			near.tick();
		}
		assertEquals(60, near.getHealth());
	}

	@Test
	void landingSparesCreativeResistantAirborneAndFar()
	{
		// Each spared entity misses the landing for its own reason: creative mode, full knockback
		// resistance, being airborne or being 20 away.
		ServerPlayer creative = this.player(10, 0, true);
		creative.gameMode = GameType.CREATIVE;
		TestGiant heavy = new TestGiant(this.level, 0, -8);
		heavy.getAttribute(KNOCKBACK_RESISTANCE).setBaseValue(1);
		var spared = List.of(creative, heavy, this.player(0, 5, false), this.player(20, 0, true));
		this.giant.setTarget(creative);

		// 50 for the grounded player within 15, 10 each for the airborne and the far one
		assertEquals(70, this.smash());
		// All four still have full health.
		spared.forEach(e -> assertEquals(e.getMaxHealth(), e.getHealth()));
	}

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void startsNearTargetOnlyAndStopsIntoCooldown(boolean moving)
	{
		this.giant.tick();
		// A target 16 away does not start the goal; the one 15 away below does.
		this.giant.setTarget(this.player(16, 0, true));
		this.giant.tick();
		assertFalse(this.goal.isRunning());
		this.giant.setTarget(this.player(15, 0, true));
		this.smash();
		if (moving)
			this.giant.setPos(1, 0, 0);
		while (this.goal.isRunning())
			this.giant.tick();
		for (var a : List.of(GRAVITY, SAFE_FALL_DISTANCE, FOLLOW_RANGE))
			assertEquals(this.giant.getAttribute(a).getBaseValue(), this.giant.getAttributeValue(a));
		int ticks = 0;
		for (; !this.goal.isRunning() && ticks < 300; ticks++)
		{
			if (moving)
				this.giant.setPos(ticks % 2, 0, 0);
			this.giant.tick();
		}
		// A cooldown of 120 to 200 takes that many checks and one more (the first as the goal
		// stops), or a sixth of that when still
		assertTrue(moving ? ticks >= 120 && ticks <= 200 : ticks >= 20 && ticks <= 33);
	}
}
