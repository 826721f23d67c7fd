// Stand-in for Minecraft's default attributes: each living type's supplier, as the attribute creation event put it.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes
{
	/**
	 * Only the player and giant are listed; Minecraft's table covers every vanilla living type.
	 */
	public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(EntityType.PLAYER, Player.createAttributes().build(), EntityType.GIANT, Giant.createAttributes().build()));

	public static AttributeSupplier getSupplier(EntityType<?> type)
	{
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes registered for " + type);
		return supplier;
	}

	public static boolean hasSupplier(EntityType<?> type)
	{
		return SUPPLIERS.containsKey(type);
	}
}
