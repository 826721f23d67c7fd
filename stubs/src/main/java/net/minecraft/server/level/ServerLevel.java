// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level
{
	public ServerLevel(ResourceKey<Level> dimension)
	{
		super(dimension, false);
	}

	private final PoiManager poiManager = new PoiManager();

	public PoiManager getPoiManager()
	{
		return this.poiManager;
	}

	/** Keeps the POI manager in step with the blocks, as the state's POI type says. */
	@Override
	public void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState)
	{
		this.poiManager.remove(pos);
		BuiltInRegistries.POINT_OF_INTEREST_TYPE.listElements().filter(type -> type.value().is(newState)).findFirst().ifPresent(type -> this.poiManager.add(pos, type));
	}
}
