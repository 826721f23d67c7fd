// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor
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

	private final ServerChunkCache chunkSource = new ServerChunkCache();
	/** Where structures start in this level: each start's position and structure. */
	public final List<Pair<BlockPos, Holder<Structure>>> structureStarts = new ArrayList<>();

	public ServerChunkCache getChunkSource()
	{
		return this.chunkSource;
	}

	/** The stand-in has no clients to send particles to. */
	public void sendParticles(SimpleParticleType type, boolean force, boolean alwaysShow, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed)
	{
	}

	@Override
	public List<ServerPlayer> players()
	{
		return this.getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}
}
