/*
 * Tracks and drives a timed conversion of a ZombifiedPiglinEntity into a PigmanEntity, attached to
 * the zombie as a Forge capability. startConverting stores the remaining time and the starter and
 * flags the entity as converting. tick, on the server, subtracts getConversionProgress from that
 * time each call; once it reaches zero or below, it builds a pigman and hands it to
 * finishZombiePigmanConversion. writeAdditional and read carry the state through NBT, and read
 * resumes the conversion through startConverting. Only the one-argument constructor sets the
 * entity, and read, tick, startConverting and getConversionProgress all use it.
 */
package com.zalrovia.rediscovered.capability;

import com.zalrovia.rediscovered.entity.pigman.PigmanEntity;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class RediscoveredPigmanCapability implements IRediscoveredPigman
{
	/**
	 * Set by Forge through the annotation once the capability is registered; it is null before
	 * that.
	 */
	@CapabilityInject(IRediscoveredPigman.class)
	public static Capability<IRediscoveredPigman> REDISCOVERED_PIGMAN = null;

	private boolean converting;

	private ZombifiedPiglinEntity zombiePigman;
	/**
	 * Remaining conversion work rather than plain ticks: tick subtracts a progress value of 1 or
	 * more on each call.
	 */
	private int conversionTime;
	private UUID converstionStarter;

	public RediscoveredPigmanCapability()
	{
	}

	public RediscoveredPigmanCapability(ZombifiedPiglinEntity zombiePigman)
	{
		this.zombiePigman = zombiePigman;
	}

	/**
	 * Returns null when the entity carries no such capability, so callers must check the result.
	 */
	public static IRediscoveredPigman get(ZombifiedPiglinEntity pigman)
	{
		return pigman.getCapability(REDISCOVERED_PIGMAN).orElse(null);
	}

	/**
	 * Writes -1 as the time when not converting, which read treats as no conversion in progress.
	 * The starter key is written only when a starter exists.
	 */
	@Override
	public void writeAdditional(CompoundNBT compound)
	{
		compound.func_74757_a("Converting", this.isConverting());
		compound.func_74768_a("ConversionTime", this.isConverting() ? this.conversionTime : -1);

		if (this.converstionStarter != null)
			compound.func_186854_a("ConversionPlayer", this.converstionStarter);

		System.out.println("writing");
	}

	/**
	 * The converting flag comes back only through startConverting, which sets it when a saved
	 * ConversionTime above -1 is found, so a record written while idle restarts nothing.
	 */
	@Override
	public void read(CompoundNBT compound)
	{
		compound.func_74767_n("Converting");

		if (compound.func_150297_b("ConversionTime", 99) && compound.func_74762_e("ConversionTime") > -1)
		{
			this.startConverting(compound.func_186855_b("ConversionPlayer") ? compound.func_186857_a("ConversionPlayer") : null, compound.func_74762_e("ConversionTime"));
		}

		System.out.println("reading");
	}

	@Override
	public void tick()
	{
		// Work runs only when the world flag is false and the entity passes its check. The
		// ServerWorld test is needed because finishZombiePigmanConversion casts the world to
		// ServerWorld.
		if (!this.zombiePigman.field_70170_p.field_72995_K && this.zombiePigman.func_70089_S())
		{
			if (this.isConverting() && this.zombiePigman.field_70170_p instanceof ServerWorld)
			{
				System.out.println("converting");
				// Example: a time of 1200 with no matching blocks loses 1 per tick and ends after
				// 1200 ticks; any tick whose scan adds progress shortens that.
				int progress = this.getConversionProgress();
				this.conversionTime -= progress;

				// Zero or below ends the conversion by creating a fresh pigman from the registered
				// entity type and passing it on with the server world.
				if (this.conversionTime <= 0)
				{
					PigmanEntity pigman = RediscoveredEntityTypes.PIGMAN.func_200721_a(this.zombiePigman.field_70170_p);
					this.finishZombiePigmanConversion(this.zombiePigman, pigman, (ServerWorld) this.zombiePigman.field_70170_p);
				}
			}
		}
	}

	@Override
	public boolean isConverting()
	{
		return this.converting;
	}

	@Override
	public int getConversionTime()
	{
		return this.conversionTime;
	}

	@Override
	public boolean setConverting(boolean converting)
	{
		return this.converting = converting;
	}

	/**
	 * Base progress is 1. On about 1 call in 100, it scans an 8 by 8 by 8 cube running from 4
	 * below to 3 above the entity's truncated coordinates on each axis. Each matching block,
	 * meaning the named block or any BedBlock, adds 1 on a 30% roll, so the result ranges from 1
	 * to 15.
	 */
	@Override
	public int getConversionProgress()
    {
        int progress = 1;

        if (this.zombiePigman.field_70170_p.field_73012_v.nextFloat() < 0.01F)
        {
            int nearbyBlocks = 0;
            // One mutable position is reused for every lookup instead of a new position per block.
            BlockPos.Mutable mutablePos = new BlockPos.Mutable();

            // Each loop condition also checks nearbyBlocks, so all three loops stop as soon as 14
            // matches are counted.
            for (int x = (int) this.zombiePigman.func_226277_ct_() - 4; x < (int) this.zombiePigman.func_226277_ct_() + 4 && nearbyBlocks < 14; ++x)
            {
                for (int y = (int) this.zombiePigman.func_226278_cu_() - 4; y < (int) this.zombiePigman.func_226278_cu_() + 4 && nearbyBlocks < 14; ++y)
                {
                    for (int z = (int) this.zombiePigman.func_226281_cx_() - 4; z < (int) this.zombiePigman.func_226281_cx_() + 4 && nearbyBlocks < 14; ++z)
                    {
                        Block block = this.zombiePigman.field_70170_p.func_180495_p(mutablePos.func_181079_c(x, y, z)).func_177230_c();

                        if (block == Blocks.field_150411_aY || block instanceof BedBlock)
                        {
                            // nearbyBlocks counts every match, while progress grows only on a
                            // successful roll.
                            if (this.zombiePigman.field_70170_p.field_73012_v.nextFloat() < 0.3F)
                            {
                                ++progress;
                            }

                            ++nearbyBlocks;
                        }
                    }
                }
            }
        }

       return progress;
    }

	/**
	 * Overwrites any conversion already running, including its starter, and restarts the countdown
	 * from conversionTime.
	 */
	@Override
	public void startConverting(@Nullable UUID conversionStarter, int conversionTime)
	{
		this.converstionStarter = conversionStarter;
		this.conversionTime = conversionTime;
		this.setConverting(true);
		// Clears one effect and applies another lasting conversionTime ticks. Its amplifier is the
		// world's difficulty value minus 1, and Math.min keeps it at 0 or below.
		this.zombiePigman.func_195063_d(Effects.field_76437_t);
		this.zombiePigman.func_195064_c(new EffectInstance(Effects.field_76420_g, conversionTime, Math.min(this.zombiePigman.field_70170_p.func_175659_aa().func_151525_a() - 1, 0)));
	}

	/**
	 * The pigman takes the zombie's placement and is set up as a CONVERSION spawn first. The
	 * zombie's remaining data is then copied and the zombie removed, and the pigman joins the
	 * world only after name, effect and sound are handled.
	 */
	private void finishZombiePigmanConversion(ZombifiedPiglinEntity zombiePigman, PigmanEntity pigman, ServerWorld world)
	{
		pigman.func_82149_j(zombiePigman);
		pigman.func_213386_a(world, world.func_175649_E(pigman.func_233580_cy_()), SpawnReason.CONVERSION, (ILivingEntityData)null, (CompoundNBT)null);

		if (zombiePigman.func_70631_g_())
		{
			// A growing age of -24000, which is 24000 ticks or 20 minutes at 20 ticks per second,
			// applied when the zombie's check passes.
			pigman.func_70873_a(-24000);
		}

		zombiePigman.func_70106_y();
		pigman.func_94061_f(zombiePigman.func_175446_cd());

		if (zombiePigman.func_145818_k_())
		{
			// The name and its visibility flag are copied only when the zombie's custom-name check
			// passes.
			pigman.func_200203_b(zombiePigman.func_200201_e());
			pigman.func_174805_g(zombiePigman.func_174833_aM());
		}

		// 200 ticks, 10 seconds at 20 ticks per second, at amplifier 0.
		pigman.func_195064_c(new EffectInstance(Effects.field_76431_k, 200, 0));

		if (!zombiePigman.func_174814_R())
		{
			// The sound is placed half a block off the zombie's coordinates, with volume from 1 to
			// 2 and pitch from 0.3 to 1.0 drawn from the world's random source.
			zombiePigman.field_70170_p.func_184134_a(zombiePigman.func_226277_ct_() + 0.5D, zombiePigman.func_226278_cu_() + 0.5D, zombiePigman.func_226281_cx_() + 0.5D, SoundEvents.field_187942_hp, zombiePigman.func_184176_by(), 1.0F + zombiePigman.field_70170_p.field_73012_v.nextFloat(), zombiePigman.field_70170_p.field_73012_v.nextFloat() * 0.7F + 0.3F, false);
		}

		world.func_217376_c(pigman);
		// Raises world event 1027 at the zombie's position with no source player.
		world.func_217378_a((PlayerEntity)null, 1027, zombiePigman.func_233580_cy_(), 0);
	}
}
