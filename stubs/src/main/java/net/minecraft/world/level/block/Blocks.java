// Stand-in for Minecraft's vanilla blocks, as far as the mod names them.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks
{
	public static final Block BROWN_MUSHROOM = register("brown_mushroom");
	public static final Block DISPENSER = register("dispenser");
	public static final Block PISTON = register("piston");
	public static final Block REPEATER = register("repeater");
	public static final Block SAND = register("sand");
	public static final Block WHITE_WOOL = register("white_wool");

	private static Block register(String name)
	{
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of()));
	}

	public static final Block AIR = register("air");
	public static final Block RED_BED = register("red_bed");
}
