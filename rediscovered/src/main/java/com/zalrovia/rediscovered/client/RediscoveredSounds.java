/*
 * Creates the mod's sound events and registers them with the helper passed to init. RECORDS_CALM_4
 * is built when the class loads and is registered by name through the shared registry helper. The
 * entity sounds are assigned only inside init, through register, which builds each event from its
 * name and adds it to the stored helper.
 */
package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.registry.RediscoveredRegistry;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RediscoveredSounds
{
	/**
	 * Registered in init under the same name it was located with.
	 */
	public static final SoundEvent RECORDS_CALM_4 = SoundEvent.createVariableRangeEvent(RediscoveredMod.locate("records.calm4"));

	/**
	 * These stay null until init runs, so code reading them earlier gets null.
	 */
	public static SoundEvent ENTITY_PIGMAN_IDLE, ENTITY_PIGMAN_HURT, ENTITY_PIGMAN_DEATH, ENTITY_PIGMAN_AGREE, ENTITY_PIGMAN_DISAGREE;
	public static SoundEvent ENTITY_GIANT_JUMP, ENTITY_GIANT_JUMP_WOOSH, ENTITY_GIANT_SMASH;
	public static SoundEvent ENTITY_RED_DRAGON_IDLE_CALM, ENTITY_RED_DRAGON_STEP;

	public static RegisterEvent.RegisterHelper<SoundEvent> soundRegistry;

	public static void init(RegisterEvent.RegisterHelper<SoundEvent> helper)
	{
		// Kept so register(String) can add sounds. Until init runs it is null, and register then
		// only builds the event without adding it.
		soundRegistry = helper;

		RediscoveredRegistry.register(helper, "records.calm4", RECORDS_CALM_4);

		ENTITY_PIGMAN_IDLE = register("entity.pigman.idle");
		ENTITY_PIGMAN_HURT = register("entity.pigman.hurt");
		ENTITY_PIGMAN_DEATH = register("entity.pigman.death");
		ENTITY_PIGMAN_AGREE = register("entity.pigman.agree");
		ENTITY_PIGMAN_DISAGREE = register("entity.pigman.disagree");
		ENTITY_GIANT_JUMP = register("entity.giant.jump");
		ENTITY_GIANT_JUMP_WOOSH = register("entity.giant.jump_woosh");
		ENTITY_GIANT_SMASH = register("entity.giant.smash");
		ENTITY_RED_DRAGON_IDLE_CALM = register("entity.red_dragon.idle_calm");
		ENTITY_RED_DRAGON_STEP = register("entity.red_dragon.step");
	}

	/**
	 * Builds a variable-range event at the mod-located identifier and registers it under that same
	 * identifier, so the event and its registry entry share one key.
	 */
	private static SoundEvent register(String name)
	{
		Identifier location = RediscoveredMod.locate(name);

		SoundEvent sound = SoundEvent.createVariableRangeEvent(location);

		if (soundRegistry != null)
			soundRegistry.register(location, sound);

		return sound;
	}
}
