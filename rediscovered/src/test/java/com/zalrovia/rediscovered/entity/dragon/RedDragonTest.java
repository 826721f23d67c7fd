/*
 * Exercises the red dragon offspring on a server level floored with sand: taming from an egg,
 * walking or flying to follow, stamina, the inventory screen, feeding, armour, saddling, riders,
 * ridden input from a client copy, flute calls, landing shake and dismount sides. Each test
 * instance gets its own level and owner. Before each test, reset turns stamina on and makes the
 * owner the connected player, so packets sent from the client side are handled as the owner's.
 * dragon() spawns from an egg and then reloads through a save, so the owner is read back.
 */
package com.zalrovia.rediscovered.entity.dragon;

import static com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity.MovementType.*;
import static com.zalrovia.rediscovered.network.s_to_c.SendScreenShakePacket.shake;
import static com.zalrovia.rediscovered.registry.RediscoveredItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalrovia.rediscovered.RediscoveredConfig;
import com.zalrovia.rediscovered.client.ClientProxy;
import com.zalrovia.rediscovered.client.gui.DragonInventoryMenu;
import com.zalrovia.rediscovered.example.Launch;
import com.zalrovia.rediscovered.network.PacketHandler;
import com.zalrovia.rediscovered.network.c_to_s.UpdateDragonDismountConfigPacket;
import com.zalrovia.rediscovered.registry.*;

import java.util.List;

import org.junit.jupiter.api.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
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
	/**
	 * Tolerance for float stamina and shake comparisons.
	 */
	static final float E = 1.0E-4F;
	static final InteractionHand HAND = InteractionHand.MAIN_HAND;
	/**
	 * Sand at y 63 from x -10 to 110 and z -3 to 3, so entities placed at y 64 along the x axis
	 * stand on it.
	 */
	final ServerLevel level = floor(new ServerLevel(Level.OVERWORLD));
	final ServerPlayer owner = player(0);

	@BeforeAll
	static void start() throws Exception
	{
		Launch.start();
	}

	@BeforeEach
	void reset()
	{
		stamina(true);
		ClientPacketDistributor.connectedPlayer = owner;
	}

	/**
	 * Sets the world config's stamina switch; staminaModesSittingAndSave turns it off, so reset
	 * turns it back on before each test.
	 */
	@SuppressWarnings("unchecked")
	static void stamina(boolean on)
	{
		((ModConfigSpec.ConfigValue<Boolean>) RediscoveredConfig.WORLD_SPEC.getValues().get("red_dragon.stamina")).set(on);
	}

	static <L extends Level> L floor(L level)
	{
		for (int x = -10; x <= 110; x++)
			for (int z = -3; z <= 3; z++)
				set(level, x, 63, z);
		return level;
	}

	static void set(Level level, int x, int y, int z)
	{
		level.setBlock(new BlockPos(x, y, z), Blocks.SAND.defaultBlockState(), 3);
	}

	ServerPlayer player(double x)
	{
		var player = new ServerPlayer(level);
		player.setPos(x, 64, 0);
		player.setOnGround(true);
		level.addFreshEntity(player);
		return player;
	}

	static void hold(Player player, Item item)
	{
		player.setItemInHand(HAND, new ItemStack(item));
	}

	static RedDragonOffspringEntity reload(RedDragonOffspringEntity dragon, Level level, int age)
	{
		// Writes the dragon, overrides Age and loads the data into a new dragon in the given
		// level, which may be a client level.
		var out = new ValueOutput();
		dragon.saveWithoutId(out);
		out.putInt("Age", age);
		dragon = RediscoveredEntityTypes.RED_DRAGON.create(level, EntitySpawnReason.COMMAND);
		dragon.load(out.toInput());
		return dragon;
	}

	// Reloaded: an owner read from a save tames
	RedDragonOffspringEntity dragon(int age)
	{
		hold(owner, red_dragon_offspring_spawn_egg);
		// The owner holds the egg, so the spawn counts as the owner's egg use; the hand is then
		// emptied so later interactions hold nothing.
		var dragon = RediscoveredEntityTypes.RED_DRAGON.spawn(level, new BlockPos(3, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
		owner.setItemInHand(HAND, ItemStack.EMPTY);
		// Removed before reloading, so the level keeps only the loaded copy.
		level.removeEntity(dragon);
		dragon = reload(dragon, level, age);
		level.addFreshEntity(dragon);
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
		player(1);
		// Neither a nearby player nor another player holding an egg takes the dragon from the
		// owner.
		hold(player(40), red_dragon_offspring_spawn_egg);
		var dragon = dragon(0);
		assertTrue(dragon.getOwner() == owner && dragon.isTame());
		tick(dragon, 1);
		dragon.setStamina(40);
		tick(dragon, 1);
		// One grounded tick raises stamina from 40 to 40.06.
		assertEquals(40.06F, dragon.getStamina(), E);

		dragon.setMovementType(FOLLOW);
		owner.setPos(25, 64, 0);
		tick(dragon, 1);
		// With the owner 25 away, the dragon walks on a one-node path and does not fly.
		assertTrue(!dragon.isFlying() && dragon.getNavigation().getPath().getNodeCount() == 1);

		owner.setPos(60, 64, 0);
		tick(dragon, 11);
		// With the owner 60 away, it takes off within 11 ticks and targets the owner.
		assertTrue(dragon.isFlying() && dragon.getDragonTarget() == owner && dragon.getY() > 64);
		dragon.setStamina(60);
		tick(dragon, 1);
		// One flying tick lowers stamina from 60 to 59.96.
		assertEquals(59.96F, dragon.getStamina(), E);
		owner.setPos(100, 64, 0);
		for (int i = 0; i < 11 && dragon.distanceTo(owner) > 2; i++)
			dragon.tick();
		assertTrue(dragon.distanceTo(owner) < 2);
	}

	@Test
	void staminaModesSittingAndSave()
	{
		var dragon = dragon(0);
		tick(dragon, 1);
		dragon.setStamina(0);
		tick(dragon, 1);
		// At 0 the dragon becomes tired, and one tick regains 0.03.
		assertTrue(dragon.isTired() && dragon.getStamina() == 0.03F);
		dragon.setStamina(50);
		tick(dragon, 2);
		// Two ticks from 50 reach 50.09, and the dragon is no longer tired.
		assertEquals(50.09F, dragon.getStamina(), E);
		assertFalse(dragon.isTired());
		stamina(false);
		tick(dragon, 1);
		// With stamina off, the next tick sets stamina to 100.
		assertEquals(100, dragon.getStamina());

		// The owner's screen: its button cycles the type on the server, its label follows
		owner.setShiftKeyDown(true);
		// Shift-using the dragon opens its inventory, whose container id and extra data build the
		// client menu below.
		dragon.mobInteract(owner, HAND);
		var menu = RediscoveredMenus.DRAGON_INVENTORY.create(owner.containerMenu.containerId, owner.getInventory(), owner.menuExtraData);
		@SuppressWarnings("unchecked")
		var screen = ((MenuScreens.ScreenConstructor<DragonInventoryMenu, ?>) MenuScreens.SCREENS.get(RediscoveredMenus.DRAGON_INVENTORY)).create(menu, owner.getInventory(), dragon.getName());
		screen.init(320, 240);
		// The first child is the movement button; each press cycles the type on the server, and
		// render refreshes the label.
		Button button = screen.children().get(0);
		for (var type : List.of(FOLLOW, SIT, WANDER))
		{
			button.onPress();
			screen.render(new GuiGraphics(), 0, 0, 0);
			assertEquals(type.getDescriptionId(), button.getMessage().getString());
		}
		dragon.setMovementType(SIT);
		tick(dragon, 2);
		assertTrue(dragon.isOrderedToSit() && dragon.isInSittingPose());
		dragon.setFlying(true);
		dragon.setTired(true);
		dragon = reload(dragon, level, 0);
		// Flying, tired and SIT survive a reload, and stamina reloads as 100 with stamina off.
		assertTrue(dragon.isFlying() && dragon.isTired() && dragon.getMovementType() == SIT && dragon.getStamina() == 100);
	}

	@Test
	void ownerFeedsArmoursSaddlesAndSeatsTwo()
	{
		var dragon = dragon(0);
		dragon.setHealth(50);
		hold(owner, cooked_fish);
		dragon.mobInteract(owner, HAND);
		// Cooked fish heals 5 and is used up.
		assertTrue(dragon.getHealth() == 55 && owner.getMainHandItem().isEmpty());

		ItemStack armour = new ItemStack(dragon_armor);
		hold(owner, dragon_armor);
		dragon.mobInteract(owner, HAND);
		owner.setItemInHand(HAND, armour);
		dragon.mobInteract(owner, HAND);
		// A second armour piece swaps in: the new stack is emptied into the slot and the old piece
		// goes back to the owner's hand.
		assertTrue(dragon.isWearingBodyArmor() && armour.isEmpty() && owner.getMainHandItem().is(dragon_armor));

		hold(owner, Items.SADDLE);
		dragon.mobInteract(owner, HAND);
		// While armoured, the saddle is not fitted and the interaction mounts the owner instead.
		assertTrue(!dragon.isSaddled() && owner.getVehicle() == dragon);
		owner.stopRiding();
		dragon.setBodyArmorItem(ItemStack.EMPTY);
		dragon.mobInteract(owner, HAND);
		assertTrue(dragon.isSaddled());

		owner.setItemInHand(HAND, ItemStack.EMPTY);
		// A dragon loaded with Age -24000 refuses a rider.
		assertFalse(dragon(-24000).mount(owner));
		ServerPlayer second = player(5);
		// The second player tries twice and a third player once, but only two riders fit and the
		// owner takes the front seat.
		for (Player player : List.of(second, owner, second, player(6)))
			dragon.mobInteract(player, HAND);
		assertEquals(List.of(owner, second), dragon.getPassengers());
		assertSame(owner, dragon.getControllingPassenger());
		dragon.setItemSlot(EquipmentSlot.SADDLE, ItemStack.EMPTY);
		// Without a saddle, no passenger controls the dragon.
		assertNull(dragon.getControllingPassenger());

		dragon.mobInteract(owner, HAND);
		assertTrue(owner.isPassenger());
		// Once this setting is sent, interacting while riding dismounts the owner.
		PacketHandler.sendToServer(new UpdateDragonDismountConfigPacket(true));
		dragon.mobInteract(owner, HAND);
		assertFalse(owner.isPassenger());
	}

	@Test
	void riddenInputAndKeysReachTheServer()
	{
		var server = dragon(0);
		server.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.SADDLE));
		server.mount(owner);
		// The client side gets its own floored level, a LocalPlayer with the owner's UUID and a
		// copy of the dragon under the server dragon's id.
		ClientLevel level = floor(new ClientLevel(Level.OVERWORLD));
		LocalPlayer player = new LocalPlayer(level);
		player.setUUID(owner.getUUID());
		level.addFreshEntity(player);
		var dragon = reload(server, level, 0);
		dragon.setId(server.getId());
		dragon.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.SADDLE));
		level.addFreshEntity(dragon);
		player.startRiding(dragon);

		tick(dragon, 2);
		player.zza = 1;
		player.setYHeadRot(-6);
		tick(dragon, 1);
		// Forward input moves the copy past z 0.6, and the head yaw reaches the server dragon.
		assertTrue(dragon.getZ() > 0.6 && dragon.getYHeadRot() == -6 && server.getYHeadRot() == -6);

		// Flying forward costs (0.02 + 0.06) * 0.8
		player.zza = 0;
		// Taps the up key on alternate ticks, which makes the server dragon fly and the copy rise
		// faster than 0.5.
		for (boolean up : new boolean[] { true, false, true, false })
		{
			ClientProxy.DRAGON_UP.setDown(up);
			tick(dragon, 1);
		}
		assertTrue(server.isFlying() && dragon.getDeltaMovement().y > 0.5);
		dragon.setFlying(true);
		player.zza = 1;
		tick(dragon, 1);
		// (0.02 + 0.06) * 0.8 = 0.064 taken from 100.
		assertEquals(100 - 0.064F, server.getStamina(), E);

		ClientProxy.DRAGON_DISMOUNT.setDown(true);
		tick(dragon, 1);
		ClientProxy.DRAGON_DISMOUNT.setDown(false);
		// The dismount key takes the owner off the server dragon.
		assertFalse(owner.isPassenger());
	}

	@Test
	void fluteCallFliesLandsAndWalksOrGivesUp()
	{
		var dragon = dragon(0);
		dragon.setMovementType(FOLLOW); // the call outranks following an owner out of range
		var stray = dragon(0);
		stray.setOwner(null);
		owner.setPos(60, 64, 0);
		hold(owner, ruby_flute);
		owner.getMainHandItem().getItem().use(level, owner, HAND);
		// Only the owned dragon stores the call point; the ownerless one ignores the flute.
		assertTrue(owner.position().equals(dragon.fluteCallVec) && stray.fluteCallVec == null);
		owner.setPos(100, 64, 0);
		tick(dragon, 1);
		// The flight target is 20 above the call point, (60, 84, 0), even though the owner has
		// moved on to 100.
		assertTrue(dragon.isFlying() && dragon.targetVec.equals(new Vec3(60, 84, 0)));
		for (int i = 0; i < 400 && dragon.fluteCallVec != null; i++)
			dragon.tick();
		// The call ends with the dragon landed within 8.5 of the call point.
		assertTrue(!dragon.isFlying() && dragon.position().distanceTo(new Vec3(60, 64, 0)) < 8.5);

		dragon.setStamina(30);
		dragon.setTired(true);
		assertEquals("rediscovered.message.dragon_too_tired", call(dragon));

		dragon.setTired(false);
		BlockPos at = dragon.blockPosition();
		// Builds a wall on the -2 side and a roof at height 3 over a 5 by 5 area, boxing the
		// dragon in.
		for (int x = -2; x < 3; x++)
			for (int z = -2; z < 3; z++)
				for (int y = 0; y < 4; y++)
					if (x == -2 || y == 3)
						set(level, at.getX() + x, at.getY() + y, at.getZ() + z);
		assertEquals("rediscovered.message.dragon_stuck", call(dragon));
	}

	String call(RedDragonOffspringEntity dragon)
	{
		// Calls to (10, 64, 0) and ticks up to 40 times, stopping once the call clears; returns
		// the owner's overlay message.
		dragon.fluteCallVec = new Vec3(10, 64, 0);
		for (int i = 0; i < 40 && dragon.fluteCallVec != null; i++)
			dragon.tick();
		return owner.overlayMessage.getString();
	}

	@Test
	void shakesAndDismountSides()
	{
		var dragon = dragon(0);
		dragon.setPos(0, 72, 0);
		dragon.mount(owner);
		ServerPlayer grounded = player(5);
		player(4).setOnGround(false);
		player(40);
		shake = 0;
		// Dropped from y 72, it falls 8 onto the floor; the airborne player at 4 and the player at
		// 40 add nothing.
		for (int i = 0; i < 40 && !dragon.onGround(); i++)
			dragon.tick();
		// Fell 8: 8 / 2 * (0.03 rider + 1 / 5 grounded)
		assertEquals(4 * (0.03F + 0.2F), shake, E);
		shake = 0;
		dragon.setDeltaMovement(1, -0.1, 0);
		tick(dragon, 1);
		// A moving tick gives 0.03 for the rider plus 1 over the distance to the grounded player.
		assertEquals(0.03F + 1 / (float) dragon.position().distanceTo(grounded.position()), shake, E);

		// Main-arm side, other side, own place
		Vec3 at = dragon.position();
		// Blocks are added cumulatively: side 0 has no wall, -1 walls one side and 1 then walls
		// both.
		for (int side : new int[] { 0, -1, 1 })
		{
			for (int y = 64; y < 68 && side != 0; y++)
				set(level, (int) Math.floor(at.x + side * 1.55), y, 0);
			dragon.mount(owner);
			owner.stopRiding();
			// The owner lands 1.55 along -x first, 1.55 along +x once that side is walled, and in
			// place once both sides are walled.
			assertTrue(at.add(side == 0 ? -1.55 : side < 0 ? 1.55 : 0, 0, 0).distanceTo(owner.position()) < E);
		}
	}
}
