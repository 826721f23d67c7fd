// Stand-in for Minecraft's entity: type, level, position, motion, rotation, synched data and saving.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.server.level.ServerLevel;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.PlayerTeam;
import com.google.common.collect.ImmutableList;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.util.Mth;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity
{
	private static int nextId;
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	private final EntityType<?> type;
	private int id = nextId++;
	private Level level;
	protected UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	public double xo;
	public double yo;
	public double zo;
	protected boolean onGround;
	public int tickCount;
	private boolean removed;
	private Entity vehicle;
	protected List<Entity> passengers = List.of();

	public Entity(EntityType<?> type, Level level)
	{
		this.type = type;
		this.level = level;
		// Only the subclass entries go in; the game's constructor first defines the base entries,
		// such as shared flags and air supply.
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		this.defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(ValueInput input);

	protected abstract void addAdditionalSaveData(ValueOutput output);

	public EntityType<?> getType()
	{
		return this.type;
	}

	public boolean is(TagKey<EntityType<?>> tag)
	{
		return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this.type).is(tag);
	}

	public Level level()
	{
		return this.level;
	}

	public int getId()
	{
		return this.id;
	}

	public UUID getUUID()
	{
		return this.uuid;
	}

	public void setUUID(UUID uuid)
	{
		this.uuid = uuid;
	}

	public SynchedEntityData getEntityData()
	{
		return this.entityData;
	}

	public RandomSource getRandom()
	{
		return this.random;
	}

	public Vec3 position()
	{
		return this.position;
	}

	public double getX()
	{
		return this.position.x;
	}

	public double getY()
	{
		return this.position.y;
	}

	public double getZ()
	{
		return this.position.z;
	}

	public void setPos(double x, double y, double z)
	{
		this.position = new Vec3(x, y, z);
	}

	public void setPos(Vec3 pos)
	{
		this.position = pos;
	}

	public BlockPos blockPosition()
	{
		return BlockPos.containing(this.getX(), this.getY(), this.getZ());
	}

	public Vec3 getDeltaMovement()
	{
		return this.deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion)
	{
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z)
	{
		this.deltaMovement = new Vec3(x, y, z);
	}

	public float getYRot()
	{
		return this.yRot;
	}

	public void setYRot(float yRot)
	{
		this.yRot = yRot;
	}

	public float getXRot()
	{
		return this.xRot;
	}

	public void setXRot(float xRot)
	{
		this.xRot = xRot;
	}

	public boolean onGround()
	{
		return this.onGround;
	}

	public void setOnGround(boolean onGround)
	{
		this.onGround = onGround;
	}

	public double distanceToSqr(Vec3 pos)
	{
		return this.position.distanceToSqr(pos);
	}

	public double distanceToSqr(Entity entity)
	{
		return this.distanceToSqr(entity.position());
	}

	public float distanceTo(Entity entity)
	{
		return (float) Math.sqrt(this.distanceToSqr(entity));
	}

	public void tick()
	{
		this.xo = this.getX();
		this.yo = this.getY();
		this.zo = this.getZ();
		this.yRotO = this.yRot;
		this.xRotO = this.xRot;
		this.tickCount++;
	}

	public boolean isRemoved()
	{
		return this.removed;
	}

	public boolean isAlive()
	{
		return !this.removed;
	}

	public void discard()
	{
		this.removed = true;
		this.level.removeEntity(this);
	}

	public Entity getVehicle()
	{
		return this.vehicle;
	}

	public boolean isPassenger()
	{
		return this.vehicle != null;
	}

	public List<Entity> getPassengers()
	{
		return this.passengers;
	}

	public boolean isVehicle()
	{
		return !this.passengers.isEmpty();
	}

	public Entity getFirstPassenger()
	{
		return this.passengers.isEmpty() ? null : this.passengers.get(0);
	}

	public boolean startRiding(Entity vehicle)
	{
		return this.startRiding(vehicle, false, true);
	}

	public void stopRiding()
	{
		if (this.vehicle != null)
		{
			this.vehicle.removePassenger(this);
			this.vehicle = null;
		}
	}

	protected boolean canAddPassenger(Entity passenger)
	{
		return this.passengers.isEmpty();
	}

	/** The level keeps the sounds played, so what an entity plays can be read back. */
	public void playSound(SoundEvent sound, float volume, float pitch)
	{
		this.level.playedSounds.add(sound);
	}

	public void saveWithoutId(ValueOutput output)
	{
		// Only position and UUID are saved, with x, y and z as separate keys rather than the
		// game's Pos list; motion, rotation and other base fields are not kept.
		output.putDouble("x", this.getX());
		output.putDouble("y", this.getY());
		output.putDouble("z", this.getZ());
		output.store("UUID", UUIDUtil.CODEC, this.uuid);
		this.addAdditionalSaveData(output);
	}

	public void load(ValueInput input)
	{
		this.setPos(input.getDoubleOr("x", 0), input.getDoubleOr("y", 0), input.getDoubleOr("z", 0));
		input.read("UUID", UUIDUtil.CODEC).ifPresent(this::setUUID);
		this.readAdditionalSaveData(input);
	}

	public Vec3 getLookAngle()
	{
		return Vec3.directionFromRotation(this.xRot, this.yRot);
	}

	public int invulnerableTime;
	public boolean needsSync;
	protected boolean wasTouchingWater;
	public String team;
	private Vec3 lastHorizontalPos;
	private int lastHorizontalMoveTick;

	public boolean isInWater()
	{
		return this.wasTouchingWater;
	}

	public boolean isAlliedTo(Entity other)
	{
		// Compares the plain team string, not the scoreboard team the game reads through getTeam.
		return this.team != null && this.team.equals(other.team);
	}

	/** Whether x or z changed within the last 20 ticks, as these calls saw it. */
	public boolean hasMovedHorizontallyRecently()
	{
		if (this.lastHorizontalPos == null || this.lastHorizontalPos.x != this.getX() || this.lastHorizontalPos.z != this.getZ())
		{
			this.lastHorizontalPos = this.position();
			this.lastHorizontalMoveTick = this.tickCount;
		}
		return this.tickCount - this.lastHorizontalMoveTick < 20;
	}

	public void addDeltaMovement(Vec3 motion)
	{
		this.setDeltaMovement(this.deltaMovement.add(motion));
	}

	public void push(double x, double y, double z)
	{
		this.addDeltaMovement(new Vec3(x, y, z));
	}

	public Vec3 getEyePosition()
	{
		// Always 0.85 of the type's height, where the game reads the eye height from the entity's
		// dimensions, which a type can set.
		return this.position.add(0, this.type.getHeight() * 0.85F, 0);
	}

	public AABB getBoundingBox()
	{
		double w = this.type.getWidth() / 2.0D;
		return new AABB(this.getX() - w, this.getY(), this.getZ() - w, this.getX() + w, this.getY() + this.type.getHeight(), this.getZ() + w);
	}

	public BlockPos getOnPos()
	{
		return BlockPos.containing(this.getX(), this.getY() - 0.2F, this.getZ());
	}

	public DamageSources damageSources()
	{
		return this.level.damageSources();
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount)
	{
		return false;
	}

	public Component getName()
	{
		// Always the type's description; the game gives a custom name first when one is set.
		return this.type.getDescription();
	}

	/** The stand-in has no scoreboard, so no entity is on a team. */
	public PlayerTeam getTeam()
	{
		return null;
	}

	public boolean considersEntityAsAlly(Entity entity)
	{
		return this.getTeam() != null && this.getTeam() == entity.getTeam();
	}

	public InteractionResult interact(Player player, InteractionHand hand, Vec3 location)
	{
		return InteractionResult.PASS;
	}

	/** Blocks have no sounds in the stand-in, so steps are silent. */
	protected void playStepSound(BlockPos pos, BlockState state)
	{
	}

	public float moveDist;
	private float nextStep;
	public double fallDistance;
	public boolean horizontalCollision;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public void setId(int id)
	{
		this.id = id;
	}

	public boolean startRiding(Entity vehicle, boolean force, boolean sendEventAndTriggers)
	{
		// Refuses while already riding, where the game first dismounts from the old vehicle.
		if (this.vehicle != null || !force && !vehicle.canAddPassenger(this))
			return false;
		this.vehicle = vehicle;
		vehicle.addPassenger(this);
		return true;
	}

	protected void addPassenger(Entity passenger)
	{
		this.passengers = ImmutableList.<Entity>builder().addAll(this.passengers).add(passenger).build();
	}

	protected void removePassenger(Entity passenger)
	{
		this.passengers = this.passengers.stream().filter(p -> p != passenger).collect(ImmutableList.toImmutableList());
	}

	public LivingEntity getControllingPassenger()
	{
		return null;
	}

	public boolean hasControllingPassenger()
	{
		return this.getControllingPassenger() != null;
	}

	public boolean canRiderInteract()
	{
		return false;
	}

	public boolean isMultipartEntity()
	{
		return false;
	}

	protected void positionRider(Entity passenger, MoveFunction callback)
	{
		Vec3 seat = this.position().add(this.getPassengerAttachmentPoint(passenger, new EntityDimensions(this.getBbWidth(), this.getBbHeight()), 1.0F)).subtract(passenger.getVehicleAttachmentPoint(this));
		callback.accept(passenger, seat.x, seat.y, seat.z);
	}

	protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale)
	{
		return new Vec3(0.0D, dimensions.height(), 0.0D);
	}

	public Vec3 getVehicleAttachmentPoint(Entity vehicle)
	{
		return Vec3.ZERO;
	}

	public Vec3 getDismountLocationForPassenger(LivingEntity passenger)
	{
		return new Vec3(this.getX(), this.getBoundingBox().maxY, this.getZ());
	}

	protected static Vec3 getCollisionHorizontalEscapeVector(double vehicleWidth, double passengerWidth, float yRot)
	{
		double d = (vehicleWidth + passengerWidth + 1.0E-5F) / 2.0D;
		float x = -Mth.sin(yRot * Mth.DEG_TO_RAD), z = Mth.cos(yRot * Mth.DEG_TO_RAD), max = Math.max(Math.abs(x), Math.abs(z));
		return new Vec3(x * d / max, 0.0D, z * d / max);
	}

	public float getBbWidth()
	{
		return this.type.getWidth();
	}

	public float getBbHeight()
	{
		return this.type.getHeight();
	}

	/** One size for every pose here. */
	public void setPose(Pose pose)
	{
	}

	public boolean isNoGravity()
	{
		return this.noGravity;
	}

	public void setNoGravity(boolean noGravity)
	{
		this.noGravity = noGravity;
	}

	public boolean isShiftKeyDown()
	{
		return this.shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown)
	{
		this.shiftKeyDown = shiftKeyDown;
	}

	/**
	 * Does nothing here; the game hands the event to the level, so vibration listeners can react.
	 */
	public void gameEvent(Holder<GameEvent> event)
	{
	}

	public void gameEvent(Holder<GameEvent> event, Entity entity)
	{
	}

	public Component getDisplayName()
	{
		// A plain name, without the team formatting and hover event the game adds.
		return this.getName();
	}

	public Vec3 getViewVector(float partialTick)
	{
		// Ignores partialTick, which the game uses to blend the previous and current rotation.
		return this.getLookAngle();
	}

	public void snapTo(double x, double y, double z)
	{
		// Unlike the game's snapTo, xo, yo and zo are not moved to the new position.
		this.setPos(x, y, z);
	}

	public void onSyncedDataUpdated(EntityDataAccessor<?> key)
	{
	}

	/** A client moves what its own player steers; the server moves the rest. */
	public boolean isLocalInstanceAuthoritative()
	{
		return this.level.isClientSide() ? this.isLocalClientAuthoritative() : !this.isClientAuthoritative();
	}

	protected boolean isLocalClientAuthoritative()
	{
		return this.getControllingPassenger() != null && this.getControllingPassenger().isLocalClientAuthoritative();
	}

	public boolean isClientAuthoritative()
	{
		return this.getControllingPassenger() != null && this.getControllingPassenger().isClientAuthoritative();
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type)
	{
		return (T) this.attachments.computeIfAbsent(type, AttachmentType::defaultValue);
	}

	public <T> void setData(AttachmentType<T> type, T value)
	{
		this.attachments.put(type, value);
	}

	protected float nextStep()
	{
		// No rounding: the game steps at the next whole number above moveDist, this at one past
		// it, so 2.7 gives 3 there and 3.7 here.
		return this.moveDist + 1.0F;
	}

	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source)
	{
		return false;
	}

	/** Blocked by blocks (all full cubes here); a fall lands on top of the first block it meets and ends, walking on the ground steps. */
	public void move(MoverType type, Vec3 motion)
	{
		AABB box = this.getBoundingBox();
		double dy = motion.y, onTop = Math.floor(box.minY) - box.minY;
		if (!this.level.noCollision(box.move(0.0D, dy, 0.0D)))
		{
			while (onTop - 1.0D >= dy && this.level.noCollision(box.move(0.0D, onTop - 1.0D, 0.0D)))
				onTop--;
			dy = dy < 0.0D && this.level.noCollision(box.move(0.0D, onTop, 0.0D)) ? onTop : 0.0D;
		}
		double dx = this.level.noCollision(box.move(motion.x, dy, 0.0D)) ? motion.x : 0.0D;
		double dz = this.level.noCollision(box.move(dx, dy, motion.z)) ? motion.z : 0.0D;
		this.horizontalCollision = dx != motion.x || dz != motion.z;
		this.onGround = motion.y < 0.0D && dy != motion.y;
		this.setPos(this.position().add(dx, dy, dz));
		this.setDeltaMovement(dx == motion.x ? this.deltaMovement.x : 0.0D, dy == motion.y ? this.deltaMovement.y : 0.0D, dz == motion.z ? this.deltaMovement.z : 0.0D);
		this.moveDist += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
		// Upward moves lower the fall distance here, never below 0, while the game counts only
		// downward moves.
		this.fallDistance = Math.max(0.0D, this.fallDistance - dy);
		if (this.onGround && this.fallDistance > 0.0D)
			this.causeFallDamage(this.fallDistance, 1.0F, this.damageSources().fall());
		if (this.onGround)
			this.fallDistance = 0.0D;
		if (this.onGround && this.moveDist > this.nextStep)
		{
			this.nextStep = this.nextStep();
			this.playStepSound(this.blockPosition().below(), this.level.getBlockState(this.blockPosition().below()));
		}
	}

	public interface MoveFunction
	{
		void accept(Entity entity, double x, double y, double z);
	}
}
