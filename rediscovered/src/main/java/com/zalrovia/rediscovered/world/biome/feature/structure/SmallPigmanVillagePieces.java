/*
 * Builds a small pigman village from eight saved templates: four quadrants, each split into a
 * bottom and a top half. init adds one Piece per template, all sharing one rotation. Each Piece
 * loads its template, rotates it about the template's horizontal centre, and can be saved to and
 * rebuilt from NBT. When a data marker is placed, func_186175_a replaces it with an entity or a
 * loot chest, and the chests are filled by the two pick methods.
 */
package com.zalrovia.rediscovered.world.biome.feature.structure;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.entity.BeastBoyEntity;
import com.zalrovia.rediscovered.entity.BlackSteveEntity;
import com.zalrovia.rediscovered.entity.RanaEntity;
import com.zalrovia.rediscovered.entity.SteveEntity;
import com.zalrovia.rediscovered.entity.pigman.MeleePigmanEntity;
import com.zalrovia.rediscovered.entity.pigman.PigmanEntity;
import com.zalrovia.rediscovered.entity.pigman.RangedPigmanEntity;
import com.zalrovia.rediscovered.registry.RediscoveredBlocks;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;
import com.zalrovia.rediscovered.registry.RediscoveredItems;
import com.zalrovia.rediscovered.world.biome.feature.RediscoveredStructurePieceTypes;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.monster.IllusionerEntity;
import net.minecraft.entity.villager.VillagerType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class SmallPigmanVillagePieces
{
	/**
	 * The ids without the _bottom suffix are placed 32 blocks above their _bottom partners in
	 * init.
	 */
	private static final ResourceLocation north_west = locatePiece("north_west");
	private static final ResourceLocation north_west_bottom = locatePiece("north_west_bottom");
	private static final ResourceLocation north_east = locatePiece("north_east");
	private static final ResourceLocation north_east_bottom = locatePiece("north_east_bottom");

	private static final ResourceLocation south_west = locatePiece("south_west");
	private static final ResourceLocation south_west_bottom = locatePiece("south_west_bottom");
	private static final ResourceLocation south_east = locatePiece("south_east");
	private static final ResourceLocation south_east_bottom = locatePiece("south_east_bottom");

	/**
	 * Quadrants sit 25 apart on x and 26 apart on z. Each piece is rotated about its own centre in
	 * setupTemplate, so the offsets are turned by the same rotation and the quadrants keep their slots.
	 */
	public static void init(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random random)
	{
		// Each bottom piece takes an offset with y 0, and its matching top piece takes the same
		// offset with y 32. With Rotation.NONE the offsets are unchanged, so north_east_bottom
		// lands at pos plus (25, 0, 0) and south_east at pos plus (25, 32, 26).
		structurePieces.add(new Piece(templateManager, north_west_bottom, pos, rotation));
		structurePieces.add(new Piece(templateManager, north_west, pos.func_177982_a(0, 32, 0), rotation));

		structurePieces.add(new Piece(templateManager, north_east_bottom, pos.func_177971_a(new BlockPos(25, 0, 0).func_190942_a(rotation)), rotation));
		structurePieces.add(new Piece(templateManager, north_east, pos.func_177971_a(new BlockPos(25, 32, 0).func_190942_a(rotation)), rotation));

		structurePieces.add(new Piece(templateManager, south_west_bottom, pos.func_177971_a(new BlockPos(0, 0, 26).func_190942_a(rotation)), rotation));
		structurePieces.add(new Piece(templateManager, south_west, pos.func_177971_a(new BlockPos(0, 32, 26).func_190942_a(rotation)), rotation));

		structurePieces.add(new Piece(templateManager, south_east_bottom, pos.func_177971_a(new BlockPos(25, 0, 26).func_190942_a(rotation)), rotation));
		structurePieces.add(new Piece(templateManager, south_east, pos.func_177971_a(new BlockPos(25, 32, 26).func_190942_a(rotation)), rotation));
	}

	/**
	 * Prefixes the name before RediscoveredMod.locate builds the id, so "north_west" becomes
	 * "village/small/village_north_west".
	 */
	static ResourceLocation locatePiece(String location)
	{
		return RediscoveredMod.locate("village/small/village_" + location);
	}

	/**
	 * One template placement. Location and rotation are kept so the piece can be written to NBT
	 * and rebuilt the same way after a world reload.
	 */
	public static class Piece extends TemplateStructurePiece
	{
		private final ResourceLocation location;
		private final Rotation rotation;

		/**
		 * Used at generation time. The position and rotation must be set before setupTemplate
		 * runs, because it reads both.
		 */
		public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation)
		{
			super(RediscoveredStructurePieceTypes.SMALL_PIGMAN_VILLAGE, 0);
			this.location = location;
			this.field_186178_c = pos;
			this.rotation = rotation;
			this.setupTemplate(templateManager);
		}

		/**
		 * Rebuilds a saved piece from the keys written by func_143011_b. A "Rot" value that is not
		 * the name of a Rotation constant makes Rotation.valueOf throw.
		 */
		public Piece(TemplateManager templateManager, CompoundNBT nbtCompound)
		{
			super(RediscoveredStructurePieceTypes.SMALL_PIGMAN_VILLAGE, nbtCompound);
			this.location = new ResourceLocation(nbtCompound.func_74779_i("Template"));
			this.rotation = Rotation.valueOf(nbtCompound.func_74779_i("Rot"));
			this.setupTemplate(templateManager);
		}

		private void setupTemplate(TemplateManager templateManager)
		{
			// The template is looked up by location, and its size is read to find the pivot.
			Template template = templateManager.func_200220_a(this.location);
			BlockPos sizePos = templateManager.func_200219_b(this.location).func_186259_a();

			// The pivot is the horizontal centre at the template floor, found by integer division;
			// for example, a 25 by 26 footprint gives (12, 0, 13).
			BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);
			// Rotating about this pivot keeps each piece on its own footprint. Mirroring is off,
			// and the BlockIgnoreStructureProcessor.field_215204_a processor is applied.
			PlacementSettings placementSettings = (new PlacementSettings()).func_186220_a(this.rotation).func_186214_a(Mirror.NONE).func_207665_a(centerPos).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);

			this.func_186173_a(template, this.field_186178_c, placementSettings);
		}

		@Override
		protected void func_143011_b(CompoundNBT tagCompound)
		{
			// The extra keys must match what the NBT constructor reads: "Template" as the full id
			// string and "Rot" as the enum name.
			super.func_143011_b(tagCompound);
			tagCompound.func_74778_a("Template", this.location.toString());
			tagCompound.func_74778_a("Rot", this.rotation.name());
		}

		/**
		 * Handles template data markers by their function string. For each known string the marker
		 * block is first replaced with Blocks.field_150350_a using flag 3. Then an entity is
		 * created, placed at the block centre (x and z plus 0.5) and added to the world. This
		 * method does nothing for unknown strings.
		 */
		@Override
		protected void func_186175_a(String function, BlockPos pos, IServerWorld worldIn, Random rand, MutableBoundingBox sbb)
		{
			if ("pigman".equals(function))
			{
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				PigmanEntity entity = RediscoveredEntityTypes.PIGMAN.func_200721_a(worldIn.func_201672_e());

				entity.func_70107_b((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);
				worldIn.func_217376_c(entity);
			}
			else if ("nitwit".equals(function))
			{
				// nextBoolean is drawn before the difficulty check, so outside Peaceful the
				// IllusionerEntity branch has an even chance. On Peaceful the villager branch
				// always runs.
				if (rand.nextBoolean() && worldIn.func_175659_aa() != Difficulty.PEACEFUL)
				{
					worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
					IllusionerEntity entity = EntityType.field_200764_D.func_200721_a(worldIn.func_201672_e());

					// func_110163_bv is applied only to this entity, not to the villager.
					entity.func_110163_bv();
					entity.func_70107_b((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);
					worldIn.func_217376_c(entity);
				}
				else
				{
					worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
					VillagerEntity entity = EntityType.field_200756_av.func_200721_a(worldIn.func_201672_e());

					// Sets the villager's data to VillagerType.field_221175_c and
					// VillagerProfession.field_221162_l before it is added to the world.
					entity.func_213753_a(entity.func_213700_eh().func_221134_a(VillagerType.field_221175_c).func_221126_a(VillagerProfession.field_221162_l));

					entity.func_70107_b((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);

					worldIn.func_217376_c(entity);
				}
			}
			else if ("melee_pigman".equals(function))
			{
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				MeleePigmanEntity entity = RediscoveredEntityTypes.MELEE_PIGMAN.func_200721_a(worldIn.func_201672_e());

				// Only the melee and ranged pigmen get func_213386_a, called with
				// SpawnReason.STRUCTURE and no spawn data or NBT. The other markers add their
				// entities without this call.
				entity.func_213386_a(worldIn, worldIn.func_175649_E(pos), SpawnReason.STRUCTURE, (ILivingEntityData) null, (CompoundNBT) null);

				entity.func_70107_b((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);
				worldIn.func_217376_c(entity);
			}
			else if ("ranged_pigman".equals(function))
			{
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				RangedPigmanEntity entity = RediscoveredEntityTypes.RANGED_PIGMAN.func_200721_a(worldIn.func_201672_e());

				entity.func_213386_a(worldIn, worldIn.func_175649_E(pos), SpawnReason.STRUCTURE, (ILivingEntityData) null, (CompoundNBT) null);

				entity.func_70107_b((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);
				worldIn.func_217376_c(entity);
			}
			else if ("steve".equals(function))
			{
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				SteveEntity entity = RediscoveredEntityTypes.STEVE.func_200721_a(worldIn.func_201672_e());

				// Steve and rana are offset to 1.5 on x, one block further than the other
				// entities.
				entity.func_70107_b((double) pos.func_177958_n() + 1.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);
				worldIn.func_217376_c(entity);
			}
			else if ("rana".equals(function))
			{
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				RanaEntity entity = RediscoveredEntityTypes.RANA.func_200721_a(worldIn.func_201672_e());

				entity.func_70107_b((double) pos.func_177958_n() + 1.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);
				worldIn.func_217376_c(entity);
			}
			else if ("black_steve".equals(function))
			{
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				BlackSteveEntity entity = RediscoveredEntityTypes.BLACK_STEVE.func_200721_a(worldIn.func_201672_e());

				entity.func_70107_b((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);
				worldIn.func_217376_c(entity);
			}
			else if ("beast_boy".equals(function))
			{
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				BeastBoyEntity entity = RediscoveredEntityTypes.BEAST_BOY.func_200721_a(worldIn.func_201672_e());

				entity.func_70107_b((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5D);
				worldIn.func_217376_c(entity);
			}
			else if ("tower_chest".equals(function))
			{
				// The chest facing is fixed to Direction.EAST whatever the piece rotation is. The
				// tile entity read back is cast to ChestTileEntity.
				worldIn.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P().func_206870_a(ChestBlock.field_176459_a, Direction.EAST), 3);
				ChestTileEntity chest = (ChestTileEntity) worldIn.func_175625_s(pos);

				// Makes fifteen draws into random slots across the chest size. Slots can repeat,
				// and a later stack replaces an earlier one, so a chest ends up with between 1 and
				// 15 stacks.
				for (int i = 0; i < 15; i++)
				{
					chest.func_70299_a(rand.nextInt(chest.func_70302_i_()), pickCheckTowerLootItem(rand));
				}
			}
			else if ("smith_chest".equals(function))
			{
				worldIn.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P().func_206870_a(ChestBlock.field_176459_a, Direction.EAST), 3);
				ChestTileEntity chest = (ChestTileEntity) worldIn.func_175625_s(pos);

				for (int i = 0; i < 15; i++)
				{
					// Same fill as the tower chest, but drawing from the forge loot picker.
					chest.func_70299_a(rand.nextInt(chest.func_70302_i_()), pickCheckForgeLootItem(rand));
				}
			}
		}
	}

	/**
	 * Picks one of nine slots, and slots 3 to 8 roll a second check. When that check fails,
	 * Items.field_151055_y is returned. nextInt(1) is always 0, so slots 3, 4 and 6 always pay
	 * out. The overall chance of the last branch is 1/18 + 39/360 + 1/18 = 79/360, about 22
	 * percent.
	 */
	private static ItemStack pickCheckTowerLootItem(Random random)
	{
		int i = random.nextInt(9);
		if (i == 0)
		{
			return new ItemStack(Items.field_151043_k);
		}
		else if (i == 1)
		{
			// Counts come from nextInt(n) + 1, so this branch gives 1 to 4 and the next one 1 to
			// 3.
			return new ItemStack(Items.field_151042_j, random.nextInt(4) + 1);
		}
		else if (i == 2)
		{
			return new ItemStack(Items.field_151172_bF, random.nextInt(3) + 1);
		}
		else if (i == 3 && random.nextInt(1) == 0)
		{
			return new ItemStack(Items.field_151031_f);
		}
		else if (i == 4 && random.nextInt(1) == 0)
		{
			return new ItemStack(RediscoveredItems.quiver);
		}
		else if (i == 5 && random.nextInt(2) == 0)
		{
			return new ItemStack(Items.field_151150_bK, random.nextInt(4) + 1);
		}
		else if (i == 6 && random.nextInt(1) == 0)
		{
			return new ItemStack(RediscoveredItems.leather_quiver);
		}
		else if (i == 7 && random.nextInt(40) == 0)
		{
			return new ItemStack(Items.field_151045_i);
		}
		else if (i == 8 && random.nextInt(2) == 0)
		{
			return new ItemStack(Items.field_151074_bl, random.nextInt(4) + 1);
		}
		else
		{
			return new ItemStack(Items.field_151055_y);
		}
	}

	/**
	 * Same shape over ten slots, with slots 4 and 6 unconditional and a rarer 1 in 50 check on
	 * slot 7. The last branch is reached when slot 5, 7, 8 or 9 fails its check: 1/20 + 49/500 +
	 * 1/20 + 4/50 = 0.278.
	 */
	private static ItemStack pickCheckForgeLootItem(Random random)
	{
		int i = random.nextInt(10);
		if (i == 0)
		{
			return new ItemStack(Items.field_151043_k);
		}
		else if (i == 1)
		{
			return new ItemStack(Items.field_151042_j, random.nextInt(4) + 1);
		}
		else if (i == 2)
		{
			return new ItemStack(Items.field_151172_bF, random.nextInt(3) + 1);
		}
		else if (i == 3 && random.nextInt(1) == 0)
		{
			return new ItemStack(RediscoveredBlocks.gear, random.nextInt(4) + 1);
		}
		else if (i == 4)
		{
			return new ItemStack(Items.field_151016_H, random.nextInt(4) + 1);
		}
		else if (i == 5 && random.nextInt(2) == 0)
		{
			return new ItemStack(Items.field_151150_bK, random.nextInt(4) + 1);
		}
		else if (i == 6)
		{
			return new ItemStack(Items.field_151133_ar);
		}
		else if (i == 7 && random.nextInt(50) == 0)
		{
			return new ItemStack(Items.field_151045_i);
		}
		else if (i == 8 && random.nextInt(2) == 0)
		{
			return new ItemStack(Items.field_151074_bl, random.nextInt(4) + 1);
		}
		else if (i == 9 && random.nextInt(5) == 0)
		{
			// Slot 9 pays out on one roll in five, which gives 1/50 overall.
			return new ItemStack(RediscoveredItems.music_disc_calm4);
		}
		else
		{
			return new ItemStack(Items.field_151055_y);
		}
	}
}
