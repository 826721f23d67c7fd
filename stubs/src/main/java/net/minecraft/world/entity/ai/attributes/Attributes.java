// Stand-in for Minecraft's vanilla attributes, with their vanilla defaults.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Attributes
{
	public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20.0D);
	public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7D);
	public static final Holder<Attribute> FLYING_SPEED = register("flying_speed", 0.4D);
	public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2.0D);
	public static final Holder<Attribute> ARMOR = register("armor", 0.0D);
	public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 32.0D);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0D);
	public static final Holder<Attribute> GRAVITY = register("gravity", 0.08D);
	public static final Holder<Attribute> SAFE_FALL_DISTANCE = register("safe_fall_distance", 3.0D);
	public static final Holder<Attribute> STEP_HEIGHT = register("step_height", 0.6D);
	public static final Holder<Attribute> CAMERA_DISTANCE = register("camera_distance", 4.0D);

	/**
	 * Registers a plain Attribute with no bounds, whereas Minecraft registers RangedAttribute
	 * instances that have minimum and maximum values.
	 */
	private static Holder<Attribute> register(String name, double defaultValue)
	{
		return BuiltInRegistries.ATTRIBUTE.wrapAsHolder(Registry.register(BuiltInRegistries.ATTRIBUTE, Identifier.withDefaultNamespace(name), new Attribute(defaultValue)));
	}
}
