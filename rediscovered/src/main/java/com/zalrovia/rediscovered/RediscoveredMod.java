package com.zalrovia.rediscovered;

import com.zalrovia.structure_gel.api.registry.registrar.RegistrarHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The class the loader constructs. Registration happens in the registry classes, from the mod bus.
 */
@Mod(RediscoveredMod.MODID)
public class RediscoveredMod
{
	public static final String MODID = "rediscovered";
	public static final Logger LOGGER = LogManager.getLogger(MODID);
	/** The client's proxy replaces this one when the client sets up. */
	public static CommonProxy proxy = new CommonProxy();

	public RediscoveredMod(IEventBus modBus, ModContainer container)
	{
		container.registerConfig(ModConfig.Type.SERVER, RediscoveredConfig.WORLD_SPEC);
		container.registerConfig(ModConfig.Type.CLIENT, RediscoveredConfig.CLIENT_SPEC);
		// Pointer-based entries (triggers, trades and the rest) register through the registrar's
		// handlers on the mod bus.
		RegistrarHandler.registerHandlers(MODID, modBus);
	}

	public static Identifier locate(String name)
	{
		return Identifier.fromNamespaceAndPath(MODID, name);
	}
}
