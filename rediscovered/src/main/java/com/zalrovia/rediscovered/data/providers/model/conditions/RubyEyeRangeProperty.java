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
	public static final MapCodec<RubyEyeRangeProperty> MAP_CODEC = MapCodec.unit(new RubyEyeRangeProperty());

	@Override
	public float get(ItemStack stack, @Nullable ClientLevel level, @Nullable ItemOwner owner, int seed)
	{
		// A stored texture index takes priority over any direction tracking. For example, index 2
		// gives 0.5.
		int texIndex = RubyEyeItem.getTextureIndex(stack);

		if (texIndex > -1)
		{
			return (texIndex / 4.0F);
		}

		BlockPos pos = RubyEyeItem.getStructurePos(stack);

		if (pos != null && level != null && owner != null && level.dimension().equals(RubyEyeItem.getStructureDimension(stack)))
		{
			Vec3 sPos = pos.getCenter();
			Vec3 ePos = owner.position();
			// Owners that are not living entities build a direction from their visual yaw instead
			// of a look vector.
			Vec3 lookAngle = owner.asLivingEntity() != null ? owner.asLivingEntity().getLookAngle() : Vec3.directionFromRotation(0.0F, getWrappedVisualRotationY(owner) * 360.0F);

			Vec2 look = new Vec2((float) lookAngle.x, (float) lookAngle.z).normalized();
			Vec2 nPos = new Vec2((float) (sPos.x - ePos.x), (float) (sPos.z - ePos.z)).normalized();
			// Both vectors have unit length, so their squared distance runs from 0 to 4. Facing
			// the structure gives 0, facing sideways gives 2 and so 0.5, and facing away gives 1.
			float field = Mth.clamp(Math.round(look.distanceToSqr(nPos) / 4.0D * 4.0D), 0, 4) / 4.0F;

			return field;
		}

		// Used when there is no stored position, no level or owner, or the owner is in another
		// dimension.
		return 1.0F;
	}

	@Override
	public MapCodec<RubyEyeRangeProperty> type()
	{
		return MAP_CODEC;
	}

	private static float getWrappedVisualRotationY(ItemOwner owner)
	{
		// Wraps yaw/360 into the range [0, 1). For example, -90 degrees gives 0.75.
		return Mth.positiveModulo(owner.getVisualRotationYInDegrees() / 360.0F, 1.0F);
	}

}
