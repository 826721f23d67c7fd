package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.registry.RediscoveredRegistry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RediscoveredSounds
{
	/**
	 * Registered in init under the same name it was located with.
	 */
	public static final SoundEvent RECORDS_CALM_4 = new SoundEvent(RediscoveredMod.locate("records.calm4"));

	public static IForgeRegistry<SoundEvent> soundRegistry;

	public static void init(RegistryEvent.Register<SoundEvent> event)
	{
		// Kept so register(String) can add sounds. Until init runs it is null, and register then
		// only builds the event without adding it.
		soundRegistry = event.getRegistry();

		RediscoveredRegistry.register(event.getRegistry(), "records.calm4", RECORDS_CALM_4);
	}

	private static SoundEvent register(String name)
	{
		ResourceLocation location = RediscoveredMod.locate(name);

		SoundEvent sound = new SoundEvent(location);
		sound.setRegistryName(location);

		if (soundRegistry != null)
			soundRegistry.register(sound);

		return sound;
	}
}
