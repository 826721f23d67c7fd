/*
 * A placeable block item that doubles as a locator, storing its findings in a single data
 * component on the stack. Using it on a block first tries to place it. If that fails, or it is
 * used in the air, it searches on the server. It looks first for the nearest glowing obsidian POI
 * within 48 blocks, and only then for the nearest instance of the stored structure, which defaults
 * to trail ruins. Any hit records the position and dimension, and a POI hit also resets the
 * structure to trail ruins. While the item is held in either hand, the POI search repeats every 60
 * game ticks. The static setters rebuild the immutable component record with one field changed,
 * starting from EMPTY when the stack has no component.
 */
package com.zalrovia.rediscovered.item;

import com.zalrovia.rediscovered.data_components.RubyEyeProperties;
import com.zalrovia.rediscovered.registry.RediscoveredDataComponents;
import com.zalrovia.rediscovered.registry.RediscoveredPoiTypes;
import com.zalrovia.rediscovered.registry.RediscoveredTriggers;
import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;

public class RubyEyeItem extends BlockItem
{
	public static final int TEXTURE_COUNT = 4;

	public RubyEyeItem(Block block, Item.Properties properties)
	{
		super(block, properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context)
	{
		// Placing takes priority. The locator search runs only when placement does not consume the
		// action.
		InteractionResult placeResult = this.place(new BlockPlaceContext(context));

		if (!placeResult.consumesAction())
		{
			InteractionResult result = this.use(context.getLevel(), context.getPlayer(), context.getHand());
			// use returns only SUCCESS or CONSUME, and both consume the action, so this branch
			// always returns PASS.
			return result.consumesAction() ? InteractionResult.PASS : result;
		}
		else
		{
			return placeResult;
		}
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand)
	{
		ItemStack stack = player.getItemInHand(hand);
		// This runs on both logical sides and before the checks below, so the player starts using
		// the item even when no search happens.
		player.startUsingItem(hand);
		// The search needs server-side level and player objects, and it runs only if the stack in
		// that hand really is this item.
		if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer && stack.is(this))
		{
			// default to trail ruins when the eye has no structure stored yet
			if (getStructure(stack) == null)
				setStructure(stack, BuiltinStructures.TRAIL_RUINS);
			// SUCCESS means either search found a position. A failed search, and every client
			// call, returns CONSUME.
			if (findAndStoreStructure(stack, serverLevel, player.blockPosition(), serverPlayer) != null)
				return InteractionResult.SUCCESS;
		}

		return InteractionResult.CONSUME;
	}

	@Override
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot)
	{
		// Only players holding the item in the main hand or offhand qualify. At 60 ticks this is
		// every 3 seconds at the normal 20 ticks per second. Only the POI search runs here, and
		// each hit fires the portal trigger again.
		if (entity instanceof ServerPlayer serverPlayer)
			if (slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND)
				if (level.getGameTime() % 60 == 0)
					findAndStorePoi(stack, level, entity.blockPosition(), serverPlayer);
	}

	@Nullable
	public static ResourceKey<Level> getStructureDimension(ItemStack stack)
	{
		var props = stack.get(RediscoveredDataComponents.RUBY_EYE_PROPERTIES);
		// Returns null both when the stack has no component and when the component holds no
		// dimension.
		return props != null ? props.dimension().orElse(null) : null;
	}

	public static void setStructureDimension(ItemStack stack, @Nullable ResourceKey<Level> dimension)
	{
		// The record is rebuilt rather than edited, keeping structure, position and texture index
		// while replacing the dimension. A null dimension is stored as an empty Optional.
		RubyEyeProperties props = stack.getOrDefault(RediscoveredDataComponents.RUBY_EYE_PROPERTIES, RubyEyeProperties.EMPTY);
		stack.set(RediscoveredDataComponents.RUBY_EYE_PROPERTIES, new RubyEyeProperties(Optional.ofNullable(dimension), props.structure(), props.pos(), props.textureIndex()));
	}

	@Nullable
	public static BlockPos findAndStoreStructure(ItemStack stack, ServerLevel level, BlockPos searchPos, ServerPlayer player)
	{
		// A nearby POI wins over the structure search. When it wins, the stored structure has
		// already been reset to trail ruins.
		BlockPos poiPos = findAndStorePoi(stack, level, searchPos, player);
		if (poiPos != null)
			return poiPos;

		ResourceKey<Structure> structure = getStructure(stack);
		if (structure != null)
		{
			// This returns empty when the stored key is not in the level's structure registry, and
			// the method then returns null.
			Optional<Holder.Reference<Structure>> holder = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).get(structure);
			if (holder.isPresent())
			{
				// Searches a radius of 100 around searchPos. The false flag keeps structures that
				// have already been located eligible, so the same one can be found again.
				Pair<BlockPos, Holder<Structure>> nearest = level.getChunkSource().getGenerator().findNearestMapStructure(level, HolderSet.direct(holder.get()), searchPos, 100, false);
				if (nearest != null)
				{
					BlockPos pos = nearest.getFirst();
					setStructurePos(stack, pos);
					setStructureDimension(stack, level.dimension());
					return pos;
				}
			}
		}

		return null;
	}

	@Nullable
	protected static BlockPos findAndStorePoi(ItemStack stack, ServerLevel level, BlockPos searchPos, ServerPlayer player)
	{
		// The nearest POI of the glowing obsidian type within 48 blocks of searchPos, whether or
		// not it is occupied. The pair's second element is its position.
		var poiData = level.getPoiManager().findClosestWithType(h -> RediscoveredPoiTypes.GLOWING_OBSIDIAN.get().equals(h.value()), searchPos, 48, PoiManager.Occupancy.ANY);
		if (poiData.isPresent())
		{
			BlockPos pos = poiData.get().getSecond();
			setStructurePos(stack, pos);
			setStructure(stack, BuiltinStructures.TRAIL_RUINS);
			setStructureDimension(stack, level.dimension());
			// This fires on every successful POI find, including each repeat from inventoryTick.
			RediscoveredTriggers.LOCATE_PORTAL.get().trigger(player);
			return pos;
		}

		return null;
	}

	@Nullable
	public static ResourceKey<Structure> getStructure(ItemStack stack)
	{
		var props = stack.get(RediscoveredDataComponents.RUBY_EYE_PROPERTIES);
		return props != null ? props.structure().orElse(null) : null;
	}

	public static void setStructure(ItemStack stack, @Nullable ResourceKey<Structure> structure)
	{
		RubyEyeProperties props = stack.getOrDefault(RediscoveredDataComponents.RUBY_EYE_PROPERTIES, RubyEyeProperties.EMPTY);
		stack.set(RediscoveredDataComponents.RUBY_EYE_PROPERTIES, new RubyEyeProperties(props.dimension(), Optional.ofNullable(structure), props.pos(), props.textureIndex()));
	}

	@Nullable
	public static BlockPos getStructurePos(ItemStack stack)
	{
		var props = stack.get(RediscoveredDataComponents.RUBY_EYE_PROPERTIES);
		return props != null ? props.pos().orElse(null) : null;
	}

	public static void setStructurePos(ItemStack stack, @Nullable BlockPos structurePos)
	{
		RubyEyeProperties props = stack.getOrDefault(RediscoveredDataComponents.RUBY_EYE_PROPERTIES, RubyEyeProperties.EMPTY);
		stack.set(RediscoveredDataComponents.RUBY_EYE_PROPERTIES, new RubyEyeProperties(props.dimension(), props.structure(), Optional.ofNullable(structurePos), props.textureIndex()));
	}

	public static ItemStack setTextureIndex(ItemStack stack, int textureIndex)
	{
		RubyEyeProperties props = stack.getOrDefault(RediscoveredDataComponents.RUBY_EYE_PROPERTIES, RubyEyeProperties.EMPTY);
		stack.set(RediscoveredDataComponents.RUBY_EYE_PROPERTIES, new RubyEyeProperties(props.dimension(), props.structure(), props.pos(), textureIndex));
		// Returns the same stack it was given, so calls can be chained.
		return stack;
	}

	public static int getTextureIndex(ItemStack stack)
	{
		var props = stack.get(RediscoveredDataComponents.RUBY_EYE_PROPERTIES);
		// Returns -1 when the stack has no component, so callers can tell that case apart from any
		// stored index.
		return props != null ? props.textureIndex() : -1;
	}
}
