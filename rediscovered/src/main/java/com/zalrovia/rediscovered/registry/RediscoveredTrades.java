/*
 * Declares the mod's villager trades as registry pointers, one constant per offer, each created
 * through a shared handler for the villager trade registry. Each constant passes a name and a
 * deferred builder to one of two create overloads. That builder calls one of several private
 * factories, which assemble a VillagerTrade from a first cost, an optional second cost, a result
 * template, a use limit, an experience reward, a price multiplier and a list of loot item
 * functions. Plain trades carry no functions, while potion, enchanted, quiver, book and flower
 * trades attach functions that alter the result stack. Enchanted book trades need a bootstrap
 * context to look up enchantments, so they go through the context-taking overload.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.data.RediscoveredTags;
import com.zalrovia.rediscovered.data.loot_functions.FillQuiverWithRandomArrowsFunction;
import com.zalrovia.rediscovered.data.loot_functions.RandomTaggedItemTransformFunction;
import com.zalrovia.rediscovered.data.loot_functions.RandomlyDyeFunction;
import com.zalrovia.structure_gel.api.registry.RegistrarHolder;
import com.zalrovia.structure_gel.api.registry.registrar.Registrar;
import com.zalrovia.structure_gel.api.registry.registrar.RegistrarHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.TradeCost;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.functions.EnchantWithLevelsFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;
import net.minecraft.world.level.storage.loot.functions.SetPotionFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/**
 * Every field here is implicitly public, static and final because it sits in an interface, and the
 * private static helpers below are reachable only from these field initializers.
 */
@RegistrarHolder
public interface RediscoveredTrades
{
    /**
     * Single handler shared by every create call, obtained for the villager trade registry with
     * the string "rediscovered"; each pointer below is created through it, so changing it moves
     * every trade at once.
     */
    static final RegistrarHandler<VillagerTrade> HANDLER = RegistrarHandler.getOrCreate(Registries.VILLAGER_TRADE, "rediscovered");

    // <editor-fold desc = "Metalworker">
    static final Registrar.Pointer<VillagerTrade> METALWORKER_1_CHARCOAL = create("metalworker/1/charcoal", () -> trade(RediscoveredItems.ruby, 1, Items.CHARCOAL, 16, 16, 3));

    /**
     * Names follow a profession prefix, a number and an item segment; with the six-argument trade
     * this reads as 3 rubies in, 1 iron hoe out, 16 uses, 6 experience and the default 0.05
     * multiplier.
     */
    static final Registrar.Pointer<VillagerTrade> METALWORKER_1_IRON_HOE = create("metalworker/1/iron_hoe", () -> trade(RediscoveredItems.ruby, 3, Items.IRON_HOE, 1, 16, 6));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_1_IRON_SHOVEL = create("metalworker/1/iron_shovel", () -> trade(RediscoveredItems.ruby, 2, Items.IRON_SHOVEL, 1, 16, 4));

    /**
     * Reversed direction: the villager takes 4 iron ingots and pays 1 ruby, so the ruby is the
     * result template rather than the cost.
     */
    static final Registrar.Pointer<VillagerTrade> METALWORKER_1_RUBY = create("metalworker/1/ruby", () -> trade(Items.IRON_INGOT, 4, RediscoveredItems.ruby, 1, 16, 5));

    /**
     * The trailing float selects the seven-argument overload, raising the multiplier from the
     * default 0.05 to 0.1.
     */
    static final Registrar.Pointer<VillagerTrade> METALWORKER_2_RUBY = create("metalworker/2/ruby", () -> trade(Items.GOLD_INGOT, 5, RediscoveredItems.ruby, 1, 16, 13, 0.1f));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_2_IRON_AXE = create("metalworker/2/iron_axe", () -> trade(RediscoveredItems.ruby, 4, Items.IRON_AXE, 1, 16, 12));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_2_IRON_SWORD = create("metalworker/2/iron_sword", () -> trade(RediscoveredItems.ruby, 5, Items.IRON_SWORD, 1, 16, 15));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_2_IRON_PICKAXE = create("metalworker/2/iron_pickaxe", () -> trade(RediscoveredItems.ruby, 2, Items.IRON_PICKAXE, 1, 16, 11));

    /**
     * Nine arguments select the two-cost overload: 5 rubies plus 1 bucket buy 1 lava bucket, with
     * 16 uses, 13 experience and multiplier 0.1.
     */
    static final Registrar.Pointer<VillagerTrade> METALWORKER_2_LAVA_BUCKET = create("metalworker/2/lava_bucket", () -> trade(RediscoveredItems.ruby, 5, Items.BUCKET, 1, Items.LAVA_BUCKET, 1, 16, 13, 0.1f));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_2_CHAINMAIL_LEGGINGS = create("metalworker/2/chainmail_leggings", () -> trade(RediscoveredItems.ruby, 1, Items.CHAINMAIL_LEGGINGS, 1, 16, 10));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_2_CHAINMAIL_BOOTS = create("metalworker/2/chainmail_boots", () -> trade(RediscoveredItems.ruby, 3, Items.CHAINMAIL_BOOTS, 1, 16, 10));

    /**
     * Through enchantedTrade this reads as 13 rubies plus 1 iron ingot for one iron sword
     * enchanted at level 8, with only 3 uses, 15 experience, no dye and the fixed 0.2 multiplier
     * that helper always applies.
     */
    static final Registrar.Pointer<VillagerTrade> METALWORKER_3_ENCHANTED_IRON_SWORD = create("metalworker/3/enchanted_iron_sword", () -> enchantedTrade(13, Items.IRON_INGOT, Items.IRON_SWORD, 3, 15, 8, false));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_3_ENCHANTED_IRON_PICKAXE = create("metalworker/3/enchanted_iron_pickaxe", () -> enchantedTrade(15, Items.IRON_INGOT, Items.IRON_PICKAXE, 3, 18, 8, false));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_3_ENCHANTED_IRON_AXE = create("metalworker/3/enchanted_iron_axe", () -> enchantedTrade(13, Items.IRON_INGOT, Items.IRON_AXE, 3, 15, 8, false));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_3_ENCHANTED_IRON_SHOVEL = create("metalworker/3/enchanted_iron_shovel", () -> enchantedTrade(9, Items.IRON_INGOT, Items.IRON_SHOVEL, 3, 16, 8, false));

    /**
     * The first cost here is a damaged anvil rather than rubies, with 8 rubies as the second cost,
     * 16 uses and 11 experience.
     */
    static final Registrar.Pointer<VillagerTrade> METALWORKER_3_ANVIL = create("metalworker/3/anvil", () -> trade(Items.DAMAGED_ANVIL, 1, RediscoveredItems.ruby, 8, Items.ANVIL, 1, 16, 11));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_3_CHAINMAIL_HELMET = create("metalworker/3/chainmail_helmet", () -> trade(RediscoveredItems.ruby, 1, Items.CHAINMAIL_HELMET, 1, 16, 11));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_3_CHAINMAIL_CHESTPLATE = create("metalworker/3/chainmail_chestplate", () -> trade(RediscoveredItems.ruby, 4, Items.CHAINMAIL_CHESTPLATE, 1, 16, 11));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_4_PLATE_HELMET = create("metalworker/4/plate_helmet", () -> trade(RediscoveredItems.ruby, 3, RediscoveredItems.plate_helmet, 1, 16, 13));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_4_PLATE_BOOTS = create("metalworker/4/plate_boots", () -> trade(RediscoveredItems.ruby, 5, RediscoveredItems.plate_boots, 1, 16, 15));

    /**
     * A one-parameter lambda resolves to the BootstrapContext overload of create, because
     * enchantedBookTrade must look the enchantment up through that context; the offer is 20
     * rubies, 16 uses, 23 experience, multiplier 0.25 and Sharpness at level 1.
     */
    static final Registrar.Pointer<VillagerTrade> METALWORKER_4_SHARPNESS_BOOK = create("metalworker/4/sharpness_book", c -> enchantedBookTrade(c, 20, 16, 23, 0.25f, Enchantments.SHARPNESS, 1));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_5_ENCHANTED_PLATE_LEGGINGS = create("metalworker/5/enchanted_plate_leggings", () -> enchantedTrade(15, Items.LAPIS_LAZULI, RediscoveredItems.plate_leggings, 3, 17, 15, false));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_5_ENCHANTED_PLATE_CHESTPLATE = create("metalworker/5/enchanted_plate_chestplate", () -> enchantedTrade(17, Items.LAPIS_LAZULI, RediscoveredItems.plate_chestplate, 3, 18, 15, false));

    static final Registrar.Pointer<VillagerTrade> METALWORKER_5_UNBREAKING_BOOK = create("metalworker/5/unbreaking_book", c -> enchantedBookTrade(c, 25, 16, 27, 0.25f, Enchantments.UNBREAKING, 1));

    /**
     * Rubies-for-item trade capped at 3 uses: 18 rubies buy one dragon armor for 10 experience.
     */
    static final Registrar.Pointer<VillagerTrade> METALWORKER_5_DRAGON_ARMOR = create("metalworker/5/dragon_armor", () -> trade(RediscoveredItems.ruby, 18, RediscoveredItems.dragon_armor, 1, 3, 10));
    // </editor-fold>

    // <editor-fold desc = "Bowyer">
    static final Registrar.Pointer<VillagerTrade> BOWYER_1_ARROW = create("bowyer/1/arrow", () -> trade(RediscoveredItems.ruby, 1, Items.ARROW, 18, 16, 2));

    /**
     * Ruby-buying offers raise the multiplier by passing a float, here 0.2 for 20 flint per ruby.
     */
    static final Registrar.Pointer<VillagerTrade> BOWYER_1_RUBY = create("bowyer/1/ruby", () -> trade(Items.FLINT, 20, RediscoveredItems.ruby, 1, 16, 5, 0.2f));

    static final Registrar.Pointer<VillagerTrade> BOWYER_2_BOW = create("bowyer/2/bow", () -> trade(RediscoveredItems.ruby, 2, Items.BOW, 1, 12, 12));

    static final Registrar.Pointer<VillagerTrade> BOWYER_2_CROSSBOW = create("bowyer/2/crossbow", () -> trade(RediscoveredItems.ruby, 3, Items.CROSSBOW, 1, 12, 13));

    static final Registrar.Pointer<VillagerTrade> BOWYER_2_RUBY = create("bowyer/2/ruby", () -> trade(Items.LEATHER, 5, RediscoveredItems.ruby, 1, 16, 8));

    /**
     * Traced through quiverTrade: 6 rubies plus 32 / 2 = 16 sticks buy one quiver filled with 3
     * arrow stacks bounded by 16 and 52, with 5 uses, 15 experience and no dye.
     */
    static final Registrar.Pointer<VillagerTrade> BOWYER_2_QUIVER = create("bowyer/2/quiver", () -> quiverTrade(6, 16, 52, 32, 3, 5, 15, false));

    static final Registrar.Pointer<VillagerTrade> BOWYER_3_PURPLE_ARROW = create("bowyer/3/purple_arrow", () -> trade(RediscoveredItems.ruby, 1, RediscoveredItems.purple_arrow, 12, 16, 6));
    /**
     * Same pattern with multiplier 0.3: 16 phantom membranes for one ruby.
     */
    static final Registrar.Pointer<VillagerTrade> BOWYER_3_MEMBRANE_RUBY = create("bowyer/3/membrane_ruby", () -> trade(Items.PHANTOM_MEMBRANE, 16, RediscoveredItems.ruby, 1, 16, 10, 0.3f));
    static final Registrar.Pointer<VillagerTrade> BOWYER_3_STRING_RUBY = create("bowyer/3/string_ruby", () -> trade(Items.STRING, 13, RediscoveredItems.ruby, 1, 16, 10, 0.2f));

    static final Registrar.Pointer<VillagerTrade> BOWYER_4_ENCHANTED_BOW = create("bowyer/4/enchanted_bow", () -> enchantedTrade(12, Items.LAPIS_LAZULI, Items.BOW, 3, 23, 15, false));

    static final Registrar.Pointer<VillagerTrade> BOWYER_4_ENCHANTED_CROSSBOW = create("bowyer/4/enchanted_crossbow", () -> enchantedTrade(14, Items.LAPIS_LAZULI, Items.CROSSBOW, 3, 24, 15, false));

    /**
     * Same helper as the plain quiver but dyed: 12 rubies plus 64 / 2 = 32 sticks, 5 arrow stacks
     * bounded by 16 and 52, 5 uses and 17 experience.
     */
    static final Registrar.Pointer<VillagerTrade> BOWYER_4_DYED_QUIVER = create("bowyer/4/dyed_quiver", () -> quiverTrade(12, 16, 52, 64, 5, 5, 17, true));

    /**
     * Single-use offer: one dragon breath pays out 16 rubies for 20 experience.
     */
    static final Registrar.Pointer<VillagerTrade> BOWYER_5_DRAGON_BREATH = create("bowyer/5/dragon_breath", () -> trade(Items.DRAGON_BREATH, 1, RediscoveredItems.ruby, 16, 1, 20));

    /**
     * The enchantment key comes from the mod's own registry entry through getKey and is resolved
     * by the same bootstrap lookup as the vanilla books.
     */
    static final Registrar.Pointer<VillagerTrade> BOWYER_5_RAPID_SHOT_BOOK = create("bowyer/5/rapid_shot_book", c -> enchantedBookTrade(c, 16, 16, 23, 0.2f, RediscoveredEnchantments.RAPID_SHOT.getKey(), 1));
    // </editor-fold>

    // <editor-fold desc = "Technician">
    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_1_GEAR = create("technician/1/gear", () -> trade(RediscoveredItems.ruby, 1, RediscoveredBlocks.gear, 8, 16, 5));

    /**
     * Large-input sale: 32 redstone for one ruby with multiplier 0.4.
     */
    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_1_RUBY = create("technician/1/ruby", () -> trade(Items.REDSTONE, 32, RediscoveredItems.ruby, 1, 16, 3, 0.4f));

    /**
     * Two-cost form: 1 ruby plus 4 iron ingots buy 8 spikes.
     */
    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_2_SPIKES = create("technician/2/spikes", () -> trade(RediscoveredItems.ruby, 1, Items.IRON_INGOT, 4, RediscoveredBlocks.spikes, 8, 16, 12));

    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_2_PISTON = create("technician/2/piston", () -> trade(RediscoveredItems.ruby, 1, Blocks.PISTON, 3, 16, 12));

    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_2_RUBY = create("technician/2/ruby", () -> trade(Items.IRON_INGOT, 4, RediscoveredItems.ruby, 1, 16, 10));

    /**
     * The output is redstone dust, and the redstone torch is the second cost: 1 ruby plus 4
     * torches give 4 redstone, with 24 uses and 12 experience.
     */
    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_3_REDSTONE = create("technician/3/redstone", () -> trade(RediscoveredItems.ruby, 1, Items.REDSTONE_TORCH, 4, Items.REDSTONE, 4, 24, 12));

    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_3_RUBY = create("technician/3/ruby", () -> trade(Items.QUARTZ, 12, RediscoveredItems.ruby, 1, 16, 10, 0.1f));

    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_3_REPEATER = create("technician/3/repeater", () -> trade(RediscoveredItems.ruby, 2, Items.REDSTONE, 12, Blocks.REPEATER, 6, 16, 12));

    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_4_DISPENSER = create("technician/4/dispenser", () -> trade(RediscoveredItems.ruby, 1, Items.REDSTONE, 2, Blocks.DISPENSER, 2, 16, 18));

    /**
     * Two-cost form: 1 ruby plus 2 quartz buy 2 rotational converters for 18 experience.
     */
    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_4_CONVERTER = create("technician/4/converter", () -> trade(RediscoveredItems.ruby, 1, Items.QUARTZ, 2, RediscoveredBlocks.rotational_converter, 2, 16, 18));

    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_4_RUBY = create("technician/4/ruby", () -> trade(Items.GLOWSTONE_DUST, 24, RediscoveredItems.ruby, 1, 16, 15, 0.3f));

    /**
     * Only 10 uses but 30 experience: 1 ruby buys 2 slime balls.
     */
    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_5_SLIME_BALL = create("technician/5/slime_ball", () -> trade(RediscoveredItems.ruby, 1, Items.SLIME_BALL, 2, 10, 30));

    static final Registrar.Pointer<VillagerTrade> TECHNICIAN_5_SILK_TOUCH_BOOK = create("technician/5/silk_touch_book", c -> enchantedBookTrade(c, 30, 16, 23, 0.4f, Enchantments.SILK_TOUCH, 1));
    // </editor-fold>

    // <editor-fold desc = "Tailor">
    static final Registrar.Pointer<VillagerTrade> TAILOR_1_WHITE_WOOL = create("tailor/1/white_wool", () -> trade(RediscoveredItems.ruby, 1, Blocks.WHITE_WOOL, 8, 16, 5));

    static final Registrar.Pointer<VillagerTrade> TAILOR_1_RUBY = create("tailor/1/ruby", () -> trade(Items.STRING, 18, RediscoveredItems.ruby, 1, 16, 3));

    /**
     * 1 ruby plus 8 white wool yields 32 string; the coloured wool trades below reuse the same 1
     * ruby plus 8 white wool cost and change only the result block.
     */
    static final Registrar.Pointer<VillagerTrade> TAILOR_2_STRING = create("tailor/2/string", () -> trade(RediscoveredItems.ruby, 1, Blocks.WHITE_WOOL, 8, Items.STRING, 32, 16, 12));

    static final Registrar.Pointer<VillagerTrade> TAILOR_2_SHEARS = create("tailor/2/shears", () -> trade(RediscoveredItems.ruby, 2, Items.SHEARS, 1, 16, 12));

    static final Registrar.Pointer<VillagerTrade> TAILOR_2_SPRING_GREEN = create("tailor/2/spring_green", () -> trade(RediscoveredItems.ruby, 1, Blocks.WHITE_WOOL, 8, RediscoveredBlocks.spring_green_wool, 8, 16, 14));

    static final Registrar.Pointer<VillagerTrade> TAILOR_2_BRIGHT_GREEN = create("tailor/2/bright_green", () -> trade(RediscoveredItems.ruby, 1, Blocks.WHITE_WOOL, 8, RediscoveredBlocks.bright_green_wool, 8, 16, 14));

    static final Registrar.Pointer<VillagerTrade> TAILOR_3_LAVENDER_WOOL = create("tailor/3/lavender_wool", () -> trade(RediscoveredItems.ruby, 1, Blocks.WHITE_WOOL, 8, RediscoveredBlocks.lavender_wool, 8, 16, 14));

    static final Registrar.Pointer<VillagerTrade> TAILOR_3_ROSE_WOOL = create("tailor/3/rose_wool", () -> trade(RediscoveredItems.ruby, 1, Blocks.WHITE_WOOL, 8, RediscoveredBlocks.rose_wool, 8, 16, 14));

    /**
     * Studded armor uses multiplier 0.15 with 22 experience; the cost climbs from 7 rubies here to
     * 12 for the chestplate.
     */
    static final Registrar.Pointer<VillagerTrade> TAILOR_3_STUDDED_BOOTS = create("tailor/3/studded_boots", () -> trade(RediscoveredItems.ruby, 7, RediscoveredItems.studded_boots, 1, 16, 22, 0.15f));

    static final Registrar.Pointer<VillagerTrade> TAILOR_3_STUDDED_LEGGINGS = create("tailor/3/studded_leggings", () -> trade(RediscoveredItems.ruby, 10, RediscoveredItems.studded_leggings, 1, 16, 22, 0.15f));

    static final Registrar.Pointer<VillagerTrade> TAILOR_4_SKY_BLUE_WOOL = create("tailor/4/sky_blue_wool", () -> trade(RediscoveredItems.ruby, 1, Blocks.WHITE_WOOL, 8, RediscoveredBlocks.sky_blue_wool, 8, 16, 14));

    static final Registrar.Pointer<VillagerTrade> TAILOR_4_SLATE_BLUE_WOOL = create("tailor/4/slate_blue_wool", () -> trade(RediscoveredItems.ruby, 1, Blocks.WHITE_WOOL, 8, RediscoveredBlocks.slate_blue_wool, 8, 16, 14));

    static final Registrar.Pointer<VillagerTrade> TAILOR_4_STUDDED_CHESTPLATE = create("tailor/4/studded_chestplate", () -> trade(RediscoveredItems.ruby, 12, RediscoveredItems.studded_chestplate, 1, 16, 22, 0.15f));

    static final Registrar.Pointer<VillagerTrade> TAILOR_4_STUDDED_HELMET = create("tailor/4/studded_helmet", () -> trade(RediscoveredItems.ruby, 8, RediscoveredItems.studded_helmet, 1, 16, 22, 0.15f));

    /**
     * The final true makes enchantedTrade add a random dye before the level 16 enchantment; the
     * cost is 10 rubies plus 1 lapis lazuli, for 3 uses and 23 experience.
     */
    static final Registrar.Pointer<VillagerTrade> TAILOR_5_ENCHANTED_BOOTS = create("tailor/5/enchanted_boots", () -> enchantedTrade(10, Items.LAPIS_LAZULI, RediscoveredItems.studded_boots, 3, 23, 16, true));

    static final Registrar.Pointer<VillagerTrade> TAILOR_5_ENCHANTED_LEGGINGS = create("tailor/5/enchanted_leggings", () -> enchantedTrade(13, Items.LAPIS_LAZULI, RediscoveredItems.studded_leggings, 3, 23, 16, true));

    static final Registrar.Pointer<VillagerTrade> TAILOR_5_ENCHANTED_CHESTPLATE = create("tailor/5/enchanted_chestplate", () -> enchantedTrade(15, Items.LAPIS_LAZULI, RediscoveredItems.studded_chestplate, 3, 23, 16, true));

    static final Registrar.Pointer<VillagerTrade> TAILOR_5_ENCHANTED_HELMET = create("tailor/5/enchanted_helmet", () -> enchantedTrade(11, Items.LAPIS_LAZULI, RediscoveredItems.studded_helmet, 3, 23, 16, true));

    /**
     * randomFlowerTrade reads as 2 rubies plus 16 bone meal, 16 uses and 10 experience; the result
     * starts as a dandelion for the attached function to transform.
     */
    static final Registrar.Pointer<VillagerTrade> TAILOR_5_RANDOM_FLOWER = create("tailor/5/random_flower", () -> randomFlowerTrade(2, Items.BONE_MEAL, 16, 16, 10));
    // </editor-fold>

    // <editor-fold desc = "Doctor">
    static final Registrar.Pointer<VillagerTrade> DOCTOR_1_CARROT = create("doctor/1/carrot", () -> trade(RediscoveredItems.ruby, 1, Items.CARROT, 12, 16, 5));

    static final Registrar.Pointer<VillagerTrade> DOCTOR_1_RUBY = create("doctor/1/ruby", () -> trade(Items.NETHER_WART, 20, RediscoveredItems.ruby, 1, 16, 3, 0.25f));

    static final Registrar.Pointer<VillagerTrade> DOCTOR_2_BROWN_MUSHROOM = create("doctor/2/brown_mushroom", () -> trade(RediscoveredItems.ruby, 1, Blocks.BROWN_MUSHROOM, 4, 16, 12));

    static final Registrar.Pointer<VillagerTrade> DOCTOR_2_RUBY = create("doctor/2/ruby", () -> trade(Items.SPIDER_EYE, 26, RediscoveredItems.ruby, 1, 16, 13, 0.3f));

    static final Registrar.Pointer<VillagerTrade> DOCTOR_2_GOLD_RUBY = create("doctor/2/gold_ruby", () -> trade(Items.GOLD_INGOT, 3, RediscoveredItems.ruby, 1, 16, 15));

    /**
     * 32 sand for one ruby, with a steep 0.4 multiplier.
     */
    static final Registrar.Pointer<VillagerTrade> DOCTOR_3_SAND_RUBY = create("doctor/3/sand_ruby", () -> trade(Blocks.SAND, 32, RediscoveredItems.ruby, 1, 16, 10, 0.4f));

    static final Registrar.Pointer<VillagerTrade> DOCTOR_3_SUGAR = create("doctor/3/sugar", () -> trade(RediscoveredItems.ruby, 2, Items.SUGAR, 18, 16, 12));

    /**
     * Nine arguments match the two-cost potionTrade: 2 rubies plus 8 gunpowder give one splash
     * potion set to Weakness, with 24 uses and 12 experience.
     */
    static final Registrar.Pointer<VillagerTrade> DOCTOR_4_WEAKNESS = create("doctor/4/weakness", () -> potionTrade(RediscoveredItems.ruby, 2, Items.GUNPOWDER, 8, Items.SPLASH_POTION, 1, 24, 12, Potions.WEAKNESS));

    static final Registrar.Pointer<VillagerTrade> DOCTOR_4_GHAST_TEAR = create("doctor/4/ghast_tear", () -> trade(Items.GHAST_TEAR, 3, RediscoveredItems.ruby, 1, 16, 26));

    static final Registrar.Pointer<VillagerTrade> DOCTOR_4_BLAZE_ROD = create("doctor/4/blaze_rod", () -> trade(Items.BLAZE_ROD, 16, RediscoveredItems.ruby, 1, 16, 22, 0.1f));

    static final Registrar.Pointer<VillagerTrade> DOCTOR_5_GOLDEN_CARROT = create("doctor/5/golden_carrot", () -> trade(RediscoveredItems.ruby, 3, Items.GOLDEN_CARROT, 3, 16, 30));

    /**
     * Seven-argument potionTrade with a single cost: 8 rubies buy one potion carrying the holder
     * from the mod's golden aura entry, with 6 uses and 30 experience.
     */
    static final Registrar.Pointer<VillagerTrade> DOCTOR_5_GOLDEN_AURA = create("doctor/5/golden_aura", () -> potionTrade(RediscoveredItems.ruby, 8, Items.POTION, 1, 6, 30, RediscoveredEffects.GOLDEN_AURA_POTION.getHolder()));
    // </editor-fold>

    private static Registrar.Pointer<VillagerTrade> create(String name, Supplier<VillagerTrade> trade)
    {
        // Used by every zero-argument lambda; the supplier is handed to the handler rather than
        // invoked here, so the trade object is built whenever the handler calls it.
        return HANDLER.createPointer(name, trade);
    }

    private static Registrar.Pointer<VillagerTrade> create(String name, Function<BootstrapContext<?>, VillagerTrade> trade)
    {
        // Chosen by one-parameter lambdas; the handler supplies the BootstrapContext when it runs
        // the function, which is what gives enchantedBookTrade registry access.
        return HANDLER.createPointer(name, trade);
    }

    private static VillagerTrade trade(ItemLike wants, int wantsCount, ItemLike gives, int givesCount, int maxUses, int xp)
    {
        // Fills in the 0.05 multiplier for every single-cost trade that omits one.
        return trade(wants, wantsCount, gives, givesCount, maxUses, xp, 0.05f);
    }

    private static VillagerTrade trade(ItemLike wants, int wantsCount, ItemLike gives, int givesCount, int maxUses, int xp, float mult)
    {
        // Assembles the trade with no second cost, an empty optional in the seventh slot and no
        // item functions, so the result is exactly givesCount of the given item.
        return new VillagerTrade(new TradeCost(wants.asItem(), wantsCount), Optional.empty(), new ItemStackTemplate(gives.asItem(), givesCount), maxUses, xp, mult, Optional.empty(), List.of());
    }

    private static VillagerTrade trade(ItemLike wants1, int wants1Count, ItemLike wants2, int wants2Count, ItemLike gives, int givesCount, int maxUses, int xp)
    {
        // Same 0.05 default for the two-cost form.
        return trade(wants1, wants1Count, wants2, wants2Count, gives, givesCount, maxUses, xp, 0.05f);
    }

    private static VillagerTrade trade(ItemLike wants1, int wants1Count, ItemLike wants2, int wants2Count, ItemLike gives, int givesCount, int maxUses, int xp, float mult)
    {
        // Identical to the single-cost builder except that the second cost is wrapped in
        // Optional.of, so the trade carries both costs.
        return new VillagerTrade(new TradeCost(wants1.asItem(), wants1Count), Optional.of(new TradeCost(wants2.asItem(), wants2Count)), new ItemStackTemplate(gives.asItem(), givesCount), maxUses, xp, mult, Optional.empty(), List.of());
    }

    private static VillagerTrade potionTrade(ItemLike wants, int wantsCount, ItemLike gives, int givesCount, int maxUses, int xp, Holder<Potion> potion)
    {
        // Attaches one SetPotionFunction built from the holder, so the result item, whatever its
        // type, carries that potion; the multiplier is fixed at 0.05 and cannot be overridden.
        return new VillagerTrade(new TradeCost(wants.asItem(), wantsCount), Optional.empty(), new ItemStackTemplate(gives.asItem(), givesCount), maxUses, xp, 0.05f, Optional.empty(), List.of(SetPotionFunction.setPotion(potion).build()));
    }

    private static VillagerTrade potionTrade(ItemLike wants1, int wants1Count, ItemLike wants2, int wants2Count, ItemLike gives, int givesCount, int maxUses, int xp, Holder<Potion> potion)
    {
        // Two-cost twin of the potion builder above, with the same fixed 0.05 multiplier and
        // single potion function.
        return new VillagerTrade(new TradeCost(wants1.asItem(), wants1Count), Optional.of(new TradeCost(wants2.asItem(), wants2Count)), new ItemStackTemplate(gives.asItem(), givesCount), maxUses, xp, 0.05f, Optional.empty(), List.of(SetPotionFunction.setPotion(potion).build()));
    }

    /**
     * Book trades cost only rubies and use the VillagerTrade constructor that takes no second-cost
     * optional.
     */
    private static VillagerTrade enchantedBookTrade(BootstrapContext<?> c, int rubyCount, int maxUses, int xp, float mult, ResourceKey<Enchantment> enchantment, int enchantLevel)
    {
        // A mutable list, because the enchantment function is added only conditionally.
        List<LootItemFunction> functions = new ArrayList<>();

        // With enchantLevel zero or below, the book gets no function and the result is a bare
        // enchanted book item; every call in this file passes 1. getOrThrow throws during
        // bootstrap if the key is absent from the enchantment lookup.
        if (enchantLevel > 0)
            functions.add(new SetEnchantmentsFunction.Builder().withEnchantment(c.lookup(Registries.ENCHANTMENT).getOrThrow(enchantment), ConstantValue.exactly(enchantLevel)).build());

        // The result count is always 1 and the cost item is always the ruby, so rubyCount sets the
        // whole price.
        return new VillagerTrade(new TradeCost(RediscoveredItems.ruby.asItem(), rubyCount), new ItemStackTemplate(Items.ENCHANTED_BOOK, 1), maxUses, xp, mult, Optional.empty(), functions);
    }

    /**
     * Unlike the book helper, EnchantWithLevelsFunction takes a level value rather than a named
     * enchantment, so no registry lookup and no context are needed.
     */
    private static VillagerTrade enchantedTrade(int rubyCount, ItemLike material, ItemLike gives, int maxUses, int xp, int enchantLevel, boolean dye)
    {
        List<LootItemFunction> functions = new ArrayList<>();

        // The dye is added first, so it precedes the enchantment in the function list.
        if (dye)
            functions.add(RandomlyDyeFunction.randomDye());

        // An enchantLevel of zero or below leaves the item unenchanted; callers here pass 8, 15 or
        // 16.
        if (enchantLevel > 0)
            functions.add(new EnchantWithLevelsFunction.Builder(ConstantValue.exactly(enchantLevel)).build());

        // The second cost is always exactly one of the material, and the multiplier is fixed at
        // 0.2 whatever the caller passes.
        return new VillagerTrade(new TradeCost(RediscoveredItems.ruby.asItem(), rubyCount), Optional.of(new TradeCost(material.asItem(), 1)), new ItemStackTemplate(gives.asItem(), 1), maxUses, xp, 0.2f, Optional.empty(), functions);
    }

    /**
     * maxStickCost is halved into the stick cost with integer division, so 32 gives 16 and an odd
     * value such as 33 also gives 16.
     */
    private static VillagerTrade quiverTrade(int rubyCount, int arrowMinimum, int arrowMaximum, int maxStickCost, int arrowStacks, int maxUses, int xp, boolean dye)
    {
        List<LootItemFunction> functions = new ArrayList<>();

        if (dye)
            functions.add(RandomlyDyeFunction.randomDye());

        // The argument order differs from this method's parameters: stack count first, then
        // minimum and maximum. The fill function is always added, and it comes after any dye.
        functions.add(FillQuiverWithRandomArrowsFunction.fillRandomly(arrowStacks, arrowMinimum, arrowMaximum).build());

        // The result is always a single quiver; the ruby count and the halved stick count form the
        // two costs, with the multiplier fixed at 0.2.
        return new VillagerTrade(new TradeCost(RediscoveredItems.ruby.asItem(), rubyCount), Optional.of(new TradeCost(Items.STICK, maxStickCost / 2)), new ItemStackTemplate(RediscoveredItems.quiver.asItem(), 1), maxUses, xp, 0.2f, Optional.empty(), functions);
    }

    private static VillagerTrade randomFlowerTrade(int rubyCount, ItemLike secondItem, int secondCount, int maxUses, int xp)
    {
        // The result is a dandelion template passed through one function built from the
        // small-flowers item tag and the RediscoveredTags.Items.TAILOR_UNSELLABLE_FLOWERS tag; the
        // multiplier is fixed at 0.05.
        return new VillagerTrade(new TradeCost(RediscoveredItems.ruby.asItem(), rubyCount), Optional.of(new TradeCost(secondItem.asItem(), secondCount)), new ItemStackTemplate(Items.DANDELION, 1), maxUses, xp, 0.05f, Optional.empty(), List.of(RandomTaggedItemTransformFunction.randomFrom(ItemTags.SMALL_FLOWERS, RediscoveredTags.Items.TAILOR_UNSELLABLE_FLOWERS).build()));
    }
}
