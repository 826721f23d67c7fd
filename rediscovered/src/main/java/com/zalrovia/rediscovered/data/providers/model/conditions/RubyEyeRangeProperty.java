/*
 * Supplies the number a range-dispatch item model uses to pick a Ruby Eye texture, always as a
 * fraction from 0 to 1. A stored texture index wins. Otherwise, when the holder is in the same
 * dimension as a stored structure position, the value comes from how far the holder's horizontal
 * facing is turned away from that structure. In every other case the value is 1.0.
 */
package com.zalrovia.rediscovered.data.providers.model.conditions;

import com.zalrovia.rediscovered.item.RubyEyeItem;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public record RubyEyeRangeProperty() implements RangeSelectItemModelProperty
{
	/**
	 * The property has no fields, so the codec reads and writes nothing.
	 */
	public static final MapCodec<RubyEyeRangeProperty> MAP_CODEC = MapCodec.unit(new RubyEyeRangeProperty());

	@Override
	public float get(ItemStack stack, @Nullable ClientLevel level, @Nullable ItemOwner owner, int seed)
	{
		int textureIndex = RubyEyeItem.getTextureIndex(stack);

		if (textureIndex > -1)
		{
			// A stored index i gives i / TEXTURE_COUNT.
			return textureIndex / (float) RubyEyeItem.TEXTURE_COUNT;
		}

		BlockPos pos = RubyEyeItem.getStructurePos(stack);

		if (pos != null && level != null && owner != null && level.dimension().equals(RubyEyeItem.getStructureDimension(stack)))
		{
			Vec3 structurePos = pos.getCenter();
			Vec3 ownerPos = owner.position();
			// Living holders use their look vector. Other holders use their visual yaw with pitch
			// 0.
			Vec3 lookAngle = owner.asLivingEntity() != null ? owner.asLivingEntity().getLookAngle() : Vec3.directionFromRotation(0.0F, getWrappedVisualRotationY(owner) * 360.0F);

			Vec2 look = new Vec2((float) lookAngle.x, (float) lookAngle.z).normalized();
			Vec2 toStructure = new Vec2((float) (structurePos.x - ownerPos.x), (float) (structurePos.z - ownerPos.z)).normalized();
			// Both vectors have length 1, so their squared distance runs from 0 (facing the
			// structure) to 4 (facing away); dividing by 4 maps that onto 0 to 1. For example, a
			// holder facing sideways gives 2, then 0.5, which becomes round(0.5 * TEXTURE_COUNT) /
			// TEXTURE_COUNT.
			return Mth.clamp(Math.round(look.distanceToSqr(toStructure) / 4.0D * RubyEyeItem.TEXTURE_COUNT), 0, RubyEyeItem.TEXTURE_COUNT) / (float) RubyEyeItem.TEXTURE_COUNT;
		}

		// Falls back to 1.0, the same value as facing directly away.
		return 1.0F;
	}

	@Override
	public MapCodec<RubyEyeRangeProperty> type()
	{
		return MAP_CODEC;
	}

	private static float getWrappedVisualRotationY(ItemOwner owner)
	{
		// positiveModulo keeps the fraction in [0, 1) even for negative yaw; for example, -90
		// degrees becomes -0.25 and then 0.75.
		return Mth.positiveModulo(owner.getVisualRotationYInDegrees() / 360.0F, 1.0F);
	}

}
