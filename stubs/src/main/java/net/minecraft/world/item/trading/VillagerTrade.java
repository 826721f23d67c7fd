// Stand-in for Minecraft's villager trade: a data-pack entry that makes merchant offers, its result run through loot functions.
package net.minecraft.world.item.trading;

import java.util.List;
import java.util.Optional;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/** The merchant predicate is kept as given; nothing here tests it. */
public record VillagerTrade(TradeCost wants, Optional<TradeCost> additionalWants, ItemStackTemplate gives, int maxUses, int xp, float reputationDiscount, Optional<?> merchantPredicate, List<LootItemFunction> givenItemModifiers)
{
	public VillagerTrade(TradeCost wants, ItemStackTemplate gives, int maxUses, int xp, float reputationDiscount, Optional<?> merchantPredicate, List<LootItemFunction> givenItemModifiers)
	{
		this(wants, Optional.empty(), gives, maxUses, xp, reputationDiscount, merchantPredicate, givenItemModifiers);
	}

	public MerchantOffer getOffer(LootContext context)
	{
		ItemStack result = this.gives.create();
		for (LootItemFunction function : this.givenItemModifiers)
			result = function.apply(result, context);
		return new MerchantOffer(this.wants.create(), this.additionalWants.map(TradeCost::create).orElse(ItemStack.EMPTY), result, this.maxUses, this.xp, this.reputationDiscount);
	}
}
