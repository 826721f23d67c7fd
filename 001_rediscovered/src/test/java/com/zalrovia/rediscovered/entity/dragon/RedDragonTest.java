package com.zalrovia.rediscovered.entity.dragon;

import static org.junit.jupiter.api.Assertions.*;

import com.zalrovia.rediscovered.RediscoveredConfig;
import com.zalrovia.rediscovered.client.ClientProxy;
import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity.MovementType;
import com.zalrovia.rediscovered.example.Launch;
import com.zalrovia.rediscovered.network.PacketHandler;
import com.zalrovia.rediscovered.network.c_to_s.*;
import com.zalrovia.rediscovered.network.s_to_c.SendScreenShakePacket;
import com.zalrovia.rediscovered.registry.*;

import java.util.List;

import org.junit.jupiter.api.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.ModConfigSpec;

class RedDragonTest
{
	static final InteractionHand HAND = InteractionHand.MAIN_HAND;
	final ServerLevel level = floor(new ServerLevel(Level.OVERWORLD));
	final ServerPlayer owner = player(0);

	@BeforeAll
	static void start() throws Exception
	{
		Launch.start();
	}

	@AfterEach
	void reset()
	{
		config(RediscoveredConfig.WORLD_SPEC, "stamina", true);
		config(RediscoveredConfig.CLIENT_SPEC, "right_click_to_dismount", false);
		config(RediscoveredConfig.CLIENT_SPEC, "control_type", RedDragonOffspringEntity.ControlType.MOUSE);
	}

	@SuppressWarnings("unchecked")
	static void config(ModConfigSpec spec, String name, Object value)
	{
		((ModConfigSpec.ConfigValue<Object>) spec.getValues().get("red_dragon." + name)).set(value);
	}

	// Ground at y 64, x -10 to 110
	static <L extends Level> L floor(L level)
	{
		for (int x = -10; x <= 110; x++)
			for (int z = -3; z <= 3; z++)
				level.setBlock(new BlockPos(x, 63, z), Blocks.SAND.defaultBlockState(), 3);
		return level;
	}

	ServerPlayer player(double x)
	{
		ServerPlayer player = new ServerPlayer(this.level);
		player.setPos(x, 64, 0);
		player.setOnGround(true);
		this.level.addFreshEntity(player);
		return player;
	}

	void hold(Player player, Item item)
	{
		player.setItemInHand(HAND, new ItemStack(item));
	}

	void set(int x, int y, int z)
	{
		this.level.setBlock(new BlockPos(x, y, z), Blocks.SAND.defaultBlockState(), 3);
	}

	// Spawned from the owner's egg; saved and loaded, which tames it (as an owner read from a save does)
	RedDragonOffspringEntity dragon(int age)
	{
		this.hold(this.owner, RediscoveredItems.red_dragon_offspring_spawn_egg);
		RedDragonOffspringEntity dragon = RediscoveredEntityTypes.RED_DRAGON.spawn(this.level, new BlockPos(3, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
		this.owner.setItemInHand(HAND, ItemStack.EMPTY);
		ValueOutput out = new ValueOutput();
		dragon.saveWithoutId(out);
		out.putInt("Age", age);
		dragon.load(out.toInput());
		return dragon;
	}

	static void tick(Entity entity, int times)
	{
		for (int i = 0; i < times; i++)
			entity.tick();
	}

	@Test
	void eggOwnerGroundAndFlightRules()
	{
		this.player(1);
		this.hold(this.player(40), RediscoveredItems.red_dragon_offspring_spawn_egg);
		RedDragonOffspringEntity dragon = this.dragon(0);
		assertTrue(dragon.getOwner() == this.owner && dragon.isTame());
		dragon.tick();
		dragon.setStamina(40);
		dragon.tick();
		assertEquals(40.06F, dragon.getStamina(), 1.0E-4F);

		// Following: under 30 it walks, to the owner's block in one node while the way is clear
		dragon.setMovementType(MovementType.FOLLOW);
		this.owner.setPos(25, 64, 0);
		dragon.tick();
		assertFalse(dragon.isFlying());
		assertEquals(new BlockPos(25, 64, 0), dragon.getNavigation().getPath().getTarget());
		assertEquals(1, dragon.getNavigation().getPath().getNodeCount());
		this.set(10, 65, 0);
		assertTrue(dragon.getNavigation().createPath(this.owner, 1).getNodeCount() > 1);

		// Further it flies to the owner, tiring only above 50; at 80 it teleports
		this.owner.setPos(60, 64, 0);
		tick(dragon, 11);
		assertTrue(dragon.isFlying() && dragon.getDragonTarget() == this.owner && dragon.getX() > 3.5 && dragon.getY() > 64);
		dragon.setStamina(60);
		dragon.tick();
		assertEquals(59.96F, dragon.getStamina(), 1.0E-4F);
		this.owner.setPos(100, 64, 0);
		for (int i = 0; i < 11 && dragon.distanceTo(this.owner) > 2; i++)
			dragon.tick();
		assertTrue(dragon.distanceTo(this.owner) < 2);
	}

	@Test
	void staminaTiresAtZeroRestsAboveFiftyAndStaysFullWhenOff()
	{
		RedDragonOffspringEntity dragon = this.dragon(0);
		dragon.tick();
		dragon.setStamina(0);
		dragon.tick();
		assertTrue(dragon.isTired() && dragon.getStamina() == 0.03F);
		dragon.setStamina(50);
		dragon.tick();
		assertTrue(dragon.isTired());
		dragon.tick();
		assertFalse(dragon.isTired());
		assertEquals(50.09F, dragon.getStamina(), 1.0E-4F);
		config(RediscoveredConfig.WORLD_SPEC, "stamina", false);
		dragon.tick();
		config(RediscoveredConfig.WORLD_SPEC, "stamina", true);
		dragon.tick();
		assertEquals(100, dragon.getStamina());
	}

	@Test
	void modesCycleSittingAndSaveKeepsThem()
	{
		RedDragonOffspringEntity dragon = this.dragon(0);
		assertEquals(List.of(MovementType.FOLLOW, MovementType.SIT, MovementType.WANDER), List.of(dragon.cycleMovementType(), dragon.cycleMovementType(), dragon.cycleMovementType()));
		dragon.setMovementType(MovementType.SIT);
		tick(dragon, 3);
		assertTrue(dragon.isOrderedToSit() && dragon.isInSittingPose());
		dragon.setFlying(true);
		dragon.tick();
		assertFalse(dragon.isOrderedToSit());

		dragon.setFlying(true);
		dragon.setStamina(12);
		dragon.setTired(true);
		ValueOutput out = new ValueOutput();
		dragon.saveWithoutId(out);
		dragon = RediscoveredEntityTypes.RED_DRAGON.create(this.level, EntitySpawnReason.COMMAND);
		dragon.load(out.toInput());
		assertTrue(dragon.isFlying() && dragon.isTired() && dragon.getMovementType() == MovementType.SIT && dragon.getStamina() == 12);
	}

	@Test
	void ownerFeedsArmoursAndSaddles()
	{
		RedDragonOffspringEntity dragon = this.dragon(0);
		dragon.setHealth(50);
		this.hold(this.owner, RediscoveredItems.cooked_fish);
		dragon.mobInteract(this.owner, HAND);
		assertTrue(dragon.getHealth() == 55 && this.owner.getMainHandItem().isEmpty());

		ItemStack trimmed = new ItemStack(RediscoveredItems.dragon_armor);
		trimmed.set(RediscoveredDataComponents.DRAGON_ARMOR_TRIM, Identifier.withDefaultNamespace("draconic"));
		this.hold(this.owner, RediscoveredItems.dragon_armor);
		dragon.mobInteract(this.owner, HAND);
		this.owner.setItemInHand(HAND, trimmed);
		dragon.mobInteract(this.owner, HAND);
		assertTrue(dragon.getBodyArmorItem().has(RediscoveredDataComponents.DRAGON_ARMOR_TRIM) && trimmed.isEmpty());
		assertTrue(this.owner.getMainHandItem().is(RediscoveredItems.dragon_armor));

		// With armour on, the saddle click mounts the owner instead
		this.hold(this.owner, Items.SADDLE);
		dragon.mobInteract(this.owner, HAND);
		assertTrue(!dragon.isSaddled() && this.owner.getVehicle() == dragon);
		this.owner.stopRiding();
		dragon.setBodyArmorItem(ItemStack.EMPTY);
		dragon.mobInteract(this.owner, HAND);
		assertTrue(dragon.isSaddled());
	}

	@Test
	void adultsCarryTheOwnerFirstAndTwoAtMost()
	{
		ServerPlayer second = this.player(5), third = this.player(6);
		assertFalse(this.dragon(-24000).mount(this.owner));
		RedDragonOffspringEntity dragon = this.dragon(0);
		for (Player player : List.of(second, this.owner, second, third))
			dragon.mobInteract(player, HAND);
		assertEquals(List.of(this.owner, second), dragon.getPassengers());
		assertNull(dragon.getControllingPassenger());
		dragon.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.SADDLE));
		assertSame(this.owner, dragon.getControllingPassenger());

		// Right-click dismounting follows the setting the owner's client reported
		ClientPacketDistributor.connectedPlayer = this.owner;
		dragon.mobInteract(this.owner, HAND);
		assertTrue(this.owner.isPassenger());
		PacketHandler.sendToServer(new UpdateDragonDismountConfigPacket(true));
		dragon.mobInteract(this.owner, HAND);
		assertFalse(this.owner.isPassenger());
	}

	@Test
	void riderInputAndKeysReachTheServerThroughPayloads()
	{
		RedDragonOffspringEntity server = this.dragon(0);
		server.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.SADDLE));
		server.mount(this.owner);
		// The owner's client, with the dragon as the server sent it
		ClientLevel level = floor(new ClientLevel(Level.OVERWORLD));
		LocalPlayer player = new LocalPlayer(level);
		player.setUUID(this.owner.getUUID());
		level.addFreshEntity(player);
		ValueOutput out = new ValueOutput();
		server.saveWithoutId(out);
		RedDragonOffspringEntity dragon = RediscoveredEntityTypes.RED_DRAGON.create(level, EntitySpawnReason.COMMAND);
		dragon.load(out.toInput());
		dragon.setId(server.getId());
		dragon.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.SADDLE));
		level.addFreshEntity(dragon);
		player.startRiding(dragon);
		ClientPacketDistributor.connectedPlayer = this.owner;
		config(RediscoveredConfig.CLIENT_SPEC, "control_type", RedDragonOffspringEntity.ControlType.KEYS);
		config(RediscoveredConfig.CLIENT_SPEC, "right_click_to_dismount", true);

		// Forward moves it, strafe turns it 6 degrees a tick; rotation and setting reach the server
		tick(dragon, 2);
		player.zza = player.xxa = 1;
		dragon.tick();
		assertTrue(dragon.getZ() > 0.6 && dragon.getYHeadRot() == -6 && server.getYHeadRot() == -6);
		assertTrue(this.owner.getData(RediscoveredAttachmentTypes.CAN_RIGHT_CLICK_DISMOUNT_DRAGON));

		// A double tap of up takes off; flying forward costs (0.02 + 0.06) * 0.8 a tick
		player.zza = player.xxa = 0;
		for (boolean up : new boolean[] { true, false, true, false })
		{
			ClientProxy.DRAGON_UP.setDown(up);
			dragon.tick();
		}
		assertTrue(server.isFlying() && dragon.getDeltaMovement().y > 0.5);
		dragon.setFlying(true);
		player.zza = 1;
		dragon.tick();
		assertEquals(100 - 0.064F, server.getStamina(), 1.0E-4F);

		// Only the owner steering it changes the server's dragon
		ClientPacketDistributor.connectedPlayer = this.player(5);
		PacketHandler.sendToServer(new DragonFlightStatusPacket(server.getId(), false));
		assertTrue(server.isFlying());
		ClientPacketDistributor.connectedPlayer = this.owner;
		ClientProxy.DRAGON_DISMOUNT.setDown(true);
		dragon.tick();
		ClientProxy.DRAGON_DISMOUNT.setDown(false);
		assertFalse(this.owner.isPassenger());
	}

	@Test
	void fluteCallFliesLandsAndWalksOrGivesUp()
	{
		RedDragonOffspringEntity dragon = this.dragon(0), stray = this.dragon(0);
		stray.setOwner(null);
		this.owner.setPos(60, 64, 0);
		this.hold(this.owner, RediscoveredItems.ruby_flute);
		this.owner.getMainHandItem().getItem().use(this.level, this.owner, HAND);
		assertTrue(this.owner.position().equals(dragon.fluteCallVec) && stray.fluteCallVec == null);
		this.owner.setPos(100, 64, 0);
		dragon.tick();
		assertTrue(dragon.isFlying() && dragon.targetVec.equals(new Vec3(60, 84, 0)));
		for (int i = 0; i < 400 && dragon.fluteCallVec != null; i++)
			dragon.tick();
		assertTrue(!dragon.isFlying() && dragon.position().distanceTo(new Vec3(60, 64, 0)) < 8.5);

		// Tired, it gives up once the 20 ticks after its landing have passed
		dragon.fluteCallVec = new Vec3(10, 64, 0);
		dragon.setStamina(30);
		dragon.setTired(true);
		for (int i = 0; i < 25 && dragon.fluteCallVec != null; i++)
			dragon.tick();
		assertEquals("rediscovered.message.dragon_too_tired", this.owner.overlayMessage.getString());

		// Caged under a roof, it stays put and gives up after ten checks
		dragon.setTired(false);
		BlockPos at = dragon.blockPosition();
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				for (int y = 0; y < 4; y++)
					if (Math.abs(x) == 2 || Math.abs(z) == 2 || y == 3)
						this.set(at.getX() + x, at.getY() + y, at.getZ() + z);
		dragon.fluteCallVec = new Vec3(10, 64, 0);
		for (int i = 0; i < 40 && dragon.fluteCallVec != null; i++)
			dragon.tick();
		assertEquals("rediscovered.message.dragon_stuck", this.owner.overlayMessage.getString());
	}

	@Test
	void landingAndStepsShakeAndRidersGetOffBesideIt()
	{
		RedDragonOffspringEntity dragon = this.dragon(0);
		dragon.setPos(0, 72, 0);
		dragon.mount(this.owner);
		ServerPlayer grounded = this.player(5);
		this.player(4).setOnGround(false);
		this.player(40);
		SendScreenShakePacket.shake = 0;
		for (int i = 0; i < 40 && !dragon.onGround(); i++)
			dragon.tick();
		// 8 blocks: min(10, 8 / 2) times 0.03 for the rider and 1 / 5 for the grounded player
		assertEquals(4 * (0.03F + 0.2F), SendScreenShakePacket.shake, 1.0E-4F);
		assertEquals(dragon.getMaxHealth(), dragon.getHealth());
		SendScreenShakePacket.shake = 0;
		dragon.setDeltaMovement(1, -0.1, 0);
		dragon.tick();
		assertEquals(0.03F + 1 / (float) dragon.position().distanceTo(grounded.position()), SendScreenShakePacket.shake, 1.0E-4F);

		// Off on the main-arm side, else the other side, else on the dragon
		Vec3 at = dragon.position();
		for (int side : new int[] { 0, -1, 1 })
		{
			for (int y = 64; y < 68 && side != 0; y++)
				this.set((int) Math.floor(at.x + side * 1.55), y, 0);
			dragon.mount(this.owner);
			this.owner.stopRiding();
			assertTrue(at.add(side == 0 ? -1.55 : side < 0 ? 1.55 : 0, 0, 0).distanceTo(this.owner.position()) < 1.0E-4);
		}
	}
}
