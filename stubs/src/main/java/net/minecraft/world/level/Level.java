// Stand-in for Minecraft's level: dimension, game time, entities and players.
package net.minecraft.world.level;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.core.BlockPos;
import java.util.function.Predicate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level
{
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_end"));
	public final RandomSource random = RandomSource.create();
	/** Sounds played in this level, in order: the stand-in keeps them so they can be read back. */
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	private final ResourceKey<Level> dimension;
	private final boolean isClientSide;
	private final List<Entity> entities = new ArrayList<>();
	private long gameTime;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide)
	{
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	public ResourceKey<Level> dimension()
	{
		return this.dimension;
	}

	public boolean isClientSide()
	{
		return this.isClientSide;
	}

	public long getGameTime()
	{
		return this.gameTime;
	}

	public void setGameTime(long gameTime)
	{
		this.gameTime = gameTime;
	}

	public RandomSource getRandom()
	{
		return this.random;
	}

	/**
	 * Always succeeds, even for an entity already listed; Minecraft's server level refuses one
	 * whose UUID is already in use.
	 */
	public boolean addFreshEntity(Entity entity)
	{
		this.entities.add(entity);
		return true;
	}

	public void removeEntity(Entity entity)
	{
		this.entities.remove(entity);
	}

	public List<Entity> getAllEntities()
	{
		return this.entities;
	}

	public List<? extends Player> players()
	{
		return this.entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	public Entity getEntity(UUID uuid)
	{
		return this.entities.stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
	}

	public Entity getEntity(int id)
	{
		return this.entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null);
	}

	/** Ticks every entity once and moves the game time on. */
	public void tick()
	{
		for (Entity entity : List.copyOf(this.entities))
			if (!entity.isRemoved())
				entity.tick();
		this.gameTime++;
	}

	/** The blocks set in this level; every other position holds air. */
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public BlockState getBlockState(BlockPos pos)
	{
		return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Flags are ignored, nothing else is updated and true is always returned; Minecraft returns
	 * false when the state is unchanged or out of the world.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags)
	{
		BlockState old = this.getBlockState(pos);
		this.blocks.put(pos, state);
		this.onBlockStateChange(pos, old, state);
		return true;
	}

	public void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState)
	{
	}

	public RegistryAccess registryAccess()
	{
		return RegistryDataLoader.SERVER;
	}
	private final DamageSources damageSources = new DamageSources();

	public DamageSources damageSources()
	{
		return this.damageSources;
	}

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter)
	{
		return this.entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
	}

	/** The stand-in has no clients to show the effect to. */
	public void levelEvent(int type, BlockPos pos, int data)
	{
	}

	public Player getPlayerByUUID(UUID uuid)
	{
		return this.getEntity(uuid) instanceof Player player ? player : null;
	}

	/**
	 * Fixed for every dimension; Minecraft takes these bounds from the dimension type, giving the
	 * Nether 0 to 255.
	 */
	public int getMinY()
	{
		return -64;
	}

	public int getMaxY()
	{
		return 319;
	}

	/** One above the highest block in the column, or the bottom of the world if it has none. */
	public int getHeight(Heightmap.Types type, int x, int z)
	{
		return this.blocks.entrySet().stream().filter(e -> e.getKey().getX() == x && e.getKey().getZ() == z && !e.getValue().isAir()).mapToInt(e -> e.getKey().getY() + 1).max().orElse(this.getMinY());
	}

	public boolean canSeeSkyFromBelowWater(BlockPos pos)
	{
		return pos.getY() >= this.getHeight(Heightmap.Types.WORLD_SURFACE, pos.getX(), pos.getZ());
	}

	/** Every block is a full cube here: 1 in a block, 0 on top of one, no floor at all over air. */
	public double getBlockFloorHeight(BlockPos pos)
	{
		BlockPos at = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
		return !this.getBlockState(at).isAir() ? 1.0D : !this.getBlockState(at.below()).isAir() ? 0.0D : Double.NEGATIVE_INFINITY;
	}

	/**
	 * Every non-air block counts as a full cube and entities are not checked; Minecraft uses
	 * collision shapes, so an open door does not block there.
	 */
	public boolean noCollision(AABB box)
	{
		for (int x = Mth.floor(box.minX); x < Math.ceil(box.maxX); x++)
			for (int y = Mth.floor(box.minY); y < Math.ceil(box.maxY); y++)
				for (int z = Mth.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
					if (!this.getBlockState(new BlockPos(x, y, z)).isAir())
						return false;
		return true;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box)
	{
		return this.entities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
	}
}
