/*
 * Answers the proxy's questions on the client from three key mappings and the client config.
 * registerKeys hands the mappings to the key mapping event. setup puts an instance into
 * RediscoveredMod.proxy; until then, calls reach a CommonProxy, which answers false to all four.
 */
package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.CommonProxy;
import com.zalrovia.rediscovered.RediscoveredConfig;
import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * The red dragon's keys, read while riding it. It becomes the proxy when the client sets up.
 */
@EventBusSubscriber(modid = RediscoveredMod.MODID, value = Dist.CLIENT)
public class ClientProxy extends CommonProxy
{
	/**
	 * Translation key under which the three mappings are grouped in the controls list.
	 */
	private static final String CATEGORY = "key.categories.rediscovered";
	// Space, left control and Z.
	public static final KeyMapping DRAGON_UP = new KeyMapping("key.rediscovered.dragon_up", 32, CATEGORY);
	public static final KeyMapping DRAGON_DOWN = new KeyMapping("key.rediscovered.dragon_down", 341, CATEGORY);
	public static final KeyMapping DRAGON_DISMOUNT = new KeyMapping("key.rediscovered.dragon_dismount", 90, CATEGORY);

	@SubscribeEvent
	public static void registerKeys(RegisterKeyMappingsEvent event)
	{
		event.register(DRAGON_UP);
		event.register(DRAGON_DOWN);
		event.register(DRAGON_DISMOUNT);
	}

	@SubscribeEvent
	public static void setup(FMLClientSetupEvent event)
	{
		RediscoveredMod.proxy = new ClientProxy();
	}

	@Override
	public boolean dragonUpwardDown()
	{
		return DRAGON_UP.isDown();
	}

	@Override
	public boolean dragonDownwardDown()
	{
		return DRAGON_DOWN.isDown();
	}

	@Override
	public boolean dragonDismountDown(RedDragonOffspringEntity dragon)
	{
		// False unless the key is held, the dragon is in a client level, and this client is
		// authoritative for it.
		return DRAGON_DISMOUNT.isDown() && dragon.level().isClientSide() && dragon.isLocalInstanceAuthoritative();
	}

	/** With right-click dismounting, the rider can aim at its dragon. */
	@Override
	public boolean canDragonRiderInteract(RedDragonOffspringEntity dragon)
	{
		// Depends only on the client setting; the dragon is not consulted.
		return RediscoveredConfig.CLIENT.rightClickToDismount();
	}
}
