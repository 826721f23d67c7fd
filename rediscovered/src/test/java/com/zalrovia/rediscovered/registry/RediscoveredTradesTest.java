/*
 * Checks the mod's villager trades as loaded into the server registry: their count and ids, exact
 * costs and results, and the random parts. Trades are looked up by name under the mod's namespace
 * and rolled into offers with one shared loot context. Its random source is seeded with 7, so each
 * roll depends on the rolls made before it.
 */
package com.zalrovia.rediscovered.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.data.RediscoveredTags;
import com.zalrovia.rediscovered.data.loot_functions.RandomlyDyeFunction;
import com.zalrovia.rediscovered.example.Launch;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.TradeCost;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.storage.loot.LootContext;

class RediscoveredTradesTest
{
	private static HolderLookup.RegistryLookup<VillagerTrade> trades;
	private static LootContext context;

	@BeforeAll
	static void start() throws Exception
	{
		Launch.start();
		trades = RegistryDataLoader.SERVER.lookupOrThrow(Registries.VILLAGER_TRADE);
		// One seeded context serves every test and is never reseeded, so the draws carry on from
		// one test to the next.
		context = new LootContext(RandomSource.create(7), RegistryDataLoader.SERVER);
	}

	private static VillagerTrade trade(String name)
	{
		// getOrThrow fails the test at once on a name with no registered trade.
		return trades.getOrThrow(ResourceKey.create(Registries.VILLAGER_TRADE, RediscoveredMod.locate(name))).value();
	}

	private static MerchantOffer offer(String name)
	{
		return trade(name).getOffer(context);
	}

	private static String costs(MerchantOffer offer)
	{
		// Gives, for the lava trade, "5 rediscovered:ruby, 1 minecraft:bucket".
		return offer.costA() + ", " + offer.costB();
	}

	@Test
	void registersEveryTradeAsWritten()
	{
		List<String> ids = trades.listElements().map(trade -> trade.key().identifier().toString()).toList();
		// 83 trades, each id a profession, a level from 1 to 5 and a lower-case name.
		assertEquals(83, ids.size());
		assertTrue(ids.stream().allMatch(id -> id.matches("rediscovered:(metalworker|bowyer|technician|tailor|doctor)/[1-5]/[a-z_]+")));
		// One ruby for 16 charcoal, with 16 uses, 3 xp, a 0.05 price multiplier, no second cost
		// and no extras.
		assertEquals(new VillagerTrade(new TradeCost(RediscoveredItems.ruby, 1), Optional.empty(), new ItemStackTemplate(Items.CHARCOAL, 16), 16, 3, 0.05f, Optional.empty(), List.of()), trade("metalworker/1/charcoal"));
		MerchantOffer lava = offer("metalworker/2/lava_bucket");
		// Reads as costs, result, max uses 16, xp 13 and price multiplier 0.1.
		assertEquals("5 rediscovered:ruby, 1 minecraft:bucket -> 1 minecraft:lava_bucket 16 13 0.1", costs(lava) + " -> " + lava.result() + " " + lava.maxUses() + " " + lava.xp() + " " + lava.priceMultiplier());
		// The book stores Sharpness at level 1 and nothing else.
		assertEquals(Map.of(RegistryDataLoader.SERVER.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SHARPNESS), 1), offer("metalworker/4/sharpness_book").result().get(DataComponents.STORED_ENCHANTMENTS).levels());
		assertEquals(Map.of(RediscoveredEnchantments.RAPID_SHOT.getHolder(), 1), offer("bowyer/5/rapid_shot_book").result().get(DataComponents.STORED_ENCHANTMENTS).levels());
		ItemStack weakness = offer("doctor/4/weakness").result();
		assertTrue(weakness.is(Items.SPLASH_POTION));
		assertEquals(new PotionContents(Potions.WEAKNESS), weakness.get(DataComponents.POTION_CONTENTS));
		assertEquals(new PotionContents(RediscoveredEffects.GOLDEN_AURA_POTION.getHolder()), offer("doctor/5/golden_aura").result().get(DataComponents.POTION_CONTENTS));
	}

	@Test
	void quiverHoldsTheGivenNumberOfArrowStacksWithinTheRange()
	{
		assertEquals("6 rediscovered:ruby, 16 minecraft:stick", costs(offer("bowyer/2/quiver")));
		// Twenty rolls cover the random counts: each time three arrow stacks of 16 to 52, and the
		// message supplier prints them on failure.
		for (int i = 0; i < 20; i++)
		{
			List<ItemStack> arrows = offer("bowyer/2/quiver").result().get(DataComponents.CONTAINER).items();
			assertEquals(3, arrows.size());
			assertTrue(arrows.stream().allMatch(stack -> stack.is(Items.ARROW) && stack.getCount() >= 16 && stack.getCount() <= 52), arrows::toString);
		}
	}

	@Test
	void dyesOnlyDyeableItems()
	{
		assertTrue(offer("bowyer/4/dyed_quiver").result().has(DataComponents.DYED_COLOR));
		MerchantOffer boots = offer("tailor/5/enchanted_boots");
		assertEquals("10 rediscovered:ruby, 1 minecraft:lapis_lazuli", costs(boots));
		assertTrue(boots.result().is(RediscoveredItems.studded_boots) && boots.result().has(DataComponents.DYED_COLOR));
		assertFalse(boots.result().get(DataComponents.ENCHANTMENTS).levels().isEmpty());
		// A stick cannot be dyed, so the dye function leaves it without a colour.
		assertFalse(RandomlyDyeFunction.randomDye().apply(new ItemStack(Items.STICK), context).has(DataComponents.DYED_COLOR));
	}

	@Test
	void randomFlowerIsASmallFlowerTheTailorMaySell()
	{
		Set<Item> flowers = new HashSet<>();
		// Forty rolls: each flower is small and outside the unsellable tag, and together they come
		// to exactly dandelion and poppy.
		for (int i = 0; i < 40; i++)
		{
			ItemStack flower = offer("tailor/5/random_flower").result();
			assertTrue(flower.is(ItemTags.SMALL_FLOWERS) && !flower.is(RediscoveredTags.Items.TAILOR_UNSELLABLE_FLOWERS), flower::toString);
			flowers.add(flower.getItem());
		}
		assertEquals(Set.of(Items.DANDELION, Items.POPPY), flowers);
	}
}
