/*
 * Builds two config specs in a static block. Each settings class defines its values on a fresh
 * builder in its constructor, and the spec is built from that builder afterwards. The getters read
 * the value the spec holds at call time. RediscoveredMod registers the world spec as a server
 * config and the client spec as a client config.
 */
package com.zalrovia.rediscovered;

import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * World settings are kept per save on the server; client settings are the player's own.
 */
public class RediscoveredConfig
{
	public static final World WORLD;
	public static final ModConfigSpec WORLD_SPEC;
	public static final Client CLIENT;
	public static final ModConfigSpec CLIENT_SPEC;

	static
	{
		// Each holder must be constructed before build, because only values defined on the builder
		// by then become part of the spec.
		ModConfigSpec.Builder worldBuilder = new ModConfigSpec.Builder();
		WORLD = new World(worldBuilder);
		WORLD_SPEC = worldBuilder.build();
		ModConfigSpec.Builder clientBuilder = new ModConfigSpec.Builder();
		CLIENT = new Client(clientBuilder);
		CLIENT_SPEC = clientBuilder.build();
	}

	public static class World
	{
		private final ModConfigSpec.BooleanValue redDragonStamina;

		World(ModConfigSpec.Builder builder)
		{
			// push and pop bracket the key, so this value sits at red_dragon.stamina, with a
			// default of true.
			builder.push("red_dragon");
			this.redDragonStamina = builder.comment("Red dragons tire while flying and rest on the ground.").define("stamina", true);
			builder.pop();
		}

		public boolean redDragonStamina()
		{
			return this.redDragonStamina.get();
		}
	}

	public static class Client
	{
		private final ModConfigSpec.BooleanValue rightClickToDismount;
		private final ModConfigSpec.BooleanValue overrideVanillaClouds;
		private final ModConfigSpec.EnumValue<RedDragonOffspringEntity.ControlType> redDragonControlType;

		Client(ModConfigSpec.Builder builder)
		{
			builder.push("red_dragon");
			this.rightClickToDismount = builder.comment("Right-clicking a ridden red dragon with an empty hand dismounts it.").define("right_click_to_dismount", false);
			builder.pop();
			builder.push("clouds");
			this.overrideVanillaClouds = builder.comment("Fluffy clouds replace the vanilla clouds.").define("override_vanilla_clouds", true);
			builder.pop();
			// Pushing red_dragon again places control_type beside right_click_to_dismount, at
			// red_dragon.control_type, with a default of MOUSE.
			builder.push("red_dragon");
			this.redDragonControlType = builder.comment("MOUSE: a ridden red dragon heads where you look. KEYS: the strafe keys turn it.").defineEnum("control_type", RedDragonOffspringEntity.ControlType.MOUSE);
			builder.pop();
		}

		public boolean rightClickToDismount()
		{
			return this.rightClickToDismount.get();
		}

		public boolean overrideVanillaClouds()
		{
			return this.overrideVanillaClouds.get();
		}

		public RedDragonOffspringEntity.ControlType redDragonControlType()
		{
			return this.redDragonControlType.get();
		}
	}
}
