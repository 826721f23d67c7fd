/*
 * Creates and registers all of the mod's blocks during the block registration event, and publishes
 * each one in a static field for the rest of the code. init stores the helper, then calls register
 * once per name. register builds a Block with default properties and passes it to
 * RediscoveredRegistry, which puts it under the mod's namespace. The fields stay null until init
 * has run, so code that reads them before block registration gets null.
 */
package com.zalrovia.rediscovered.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Every block gets a block item of the same name when items register.
 */
public class RediscoveredBlocks
{
	/**
	 * Field names match their registry paths; the test looks ruby_eye up by its path and expects
	 * the same object as the field.
	 */
	public static Block ruby_ore, deepslate_ruby_ore, ruby_block;
	public static Block ancient_crying_obsidian, glowing_obsidian;
	public static Block rose, paeonia, cyan_rose, ancient_cherry_leaves, ancient_cherry_sapling;
	public static Block bright_green_wool, spring_green_wool, sky_blue_wool, slate_blue_wool, lavender_wool, rose_wool;
	public static Block bright_green_carpet, spring_green_carpet, sky_blue_carpet, slate_blue_carpet, lavender_carpet, rose_carpet;
	public static Block grass_slab, podzol_slab, mycelium_slab, dirt_path_slab, dirt_slab, coarse_dirt_slab, rooted_dirt_slab;
	public static Block oak_chair, spruce_chair, birch_chair, jungle_chair, acacia_chair, dark_oak_chair, mangrove_chair, cherry_chair, bamboo_chair, pale_oak_chair, crimson_chair, warped_chair;
	public static Block oak_table, spruce_table, birch_table, jungle_table, acacia_table, dark_oak_table, mangrove_table, cherry_table, bamboo_table, pale_oak_table, crimson_table, warped_table;
	public static Block large_bricks, large_brick_stairs, large_brick_slab, large_brick_wall, brittle_packed_mud, brittle_mud_bricks;
	public static Block spikes, red_dragon_egg, nether_reactor_core, mini_dragon_pylon, dragon_altar, skylands_portal;
	public static Block rotational_converter, gear, obsidian_bulb, ruby_eye;

	/**
	 * Only usable during the block registration event; register reads it, so init must assign it
	 * before the first register call.
	 */
	public static RegisterEvent.RegisterHelper<Block> blockRegistry;

	public static void init(RegisterEvent.RegisterHelper<Block> helper)
	{
		blockRegistry = helper;

		ruby_ore = register("ruby_ore");
		deepslate_ruby_ore = register("deepslate_ruby_ore");
		ruby_block = register("ruby_block");

		ancient_crying_obsidian = register("ancient_crying_obsidian");
		// RediscoveredPoiTypes uses this block's default state as its point of interest, and a
		// plain Block with no properties has just that one state.
		glowing_obsidian = register("glowing_obsidian");

		rose = register("rose");
		paeonia = register("paeonia");
		cyan_rose = register("cyan_rose");
		ancient_cherry_leaves = register("ancient_cherry_leaves");
		ancient_cherry_sapling = register("ancient_cherry_sapling");

		bright_green_wool = register("bright_green_wool");
		spring_green_wool = register("spring_green_wool");
		sky_blue_wool = register("sky_blue_wool");
		slate_blue_wool = register("slate_blue_wool");
		lavender_wool = register("lavender_wool");
		rose_wool = register("rose_wool");

		bright_green_carpet = register("bright_green_carpet");
		spring_green_carpet = register("spring_green_carpet");
		sky_blue_carpet = register("sky_blue_carpet");
		slate_blue_carpet = register("slate_blue_carpet");
		lavender_carpet = register("lavender_carpet");
		rose_carpet = register("rose_carpet");

		grass_slab = register("grass_slab");
		podzol_slab = register("podzol_slab");
		mycelium_slab = register("mycelium_slab");
		dirt_path_slab = register("dirt_path_slab");
		dirt_slab = register("dirt_slab");
		coarse_dirt_slab = register("coarse_dirt_slab");
		rooted_dirt_slab = register("rooted_dirt_slab");

		oak_chair = register("oak_chair");
		spruce_chair = register("spruce_chair");
		birch_chair = register("birch_chair");
		jungle_chair = register("jungle_chair");
		acacia_chair = register("acacia_chair");
		dark_oak_chair = register("dark_oak_chair");
		mangrove_chair = register("mangrove_chair");
		cherry_chair = register("cherry_chair");
		bamboo_chair = register("bamboo_chair");
		pale_oak_chair = register("pale_oak_chair");
		crimson_chair = register("crimson_chair");
		warped_chair = register("warped_chair");

		oak_table = register("oak_table");
		spruce_table = register("spruce_table");
		birch_table = register("birch_table");
		jungle_table = register("jungle_table");
		acacia_table = register("acacia_table");
		dark_oak_table = register("dark_oak_table");
		mangrove_table = register("mangrove_table");
		cherry_table = register("cherry_table");
		bamboo_table = register("bamboo_table");
		pale_oak_table = register("pale_oak_table");
		crimson_table = register("crimson_table");
		warped_table = register("warped_table");

		large_bricks = register("large_bricks");
		large_brick_stairs = register("large_brick_stairs");
		large_brick_slab = register("large_brick_slab");
		large_brick_wall = register("large_brick_wall");
		brittle_packed_mud = register("brittle_packed_mud");
		brittle_mud_bricks = register("brittle_mud_bricks");

		spikes = register("spikes");
		red_dragon_egg = register("red_dragon_egg");
		nether_reactor_core = register("nether_reactor_core");
		mini_dragon_pylon = register("mini_dragon_pylon");
		dragon_altar = register("dragon_altar");
		skylands_portal = register("skylands_portal");

		// The test expects rotational_converter and gear as the last two entries of the redstone
		// tab.
		rotational_converter = register("rotational_converter");
		gear = register("gear");
		obsidian_bulb = register("obsidian_bulb");
		// RediscoveredItems compares block holders against this field to give ruby_eye a
		// RubyEyeItem instead of a plain BlockItem.
		ruby_eye = register("ruby_eye");
	}

	/**
	 * Each call makes a fresh Block, and the returned object is the very one registered, so fields
	 * can be compared by identity.
	 */
	private static Block register(String name)
	{
		// Properties.of() with nothing set gives default block behaviour; none of these blocks
		// gets a custom class here.
		Block block = new Block(BlockBehaviour.Properties.of());
		RediscoveredRegistry.register(blockRegistry, name, block);
		return block;
	}
}
