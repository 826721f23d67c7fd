// Stand-in for Minecraft's item enchantments component: enchantments with their levels.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels)
{
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

	/** A copy with the enchantment set to the level. */
	public ItemEnchantments with(Holder<Enchantment> enchantment, int level)
	{
		Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>(this.levels);
		levels.put(enchantment, level);
		return new ItemEnchantments(levels);
	}
}
