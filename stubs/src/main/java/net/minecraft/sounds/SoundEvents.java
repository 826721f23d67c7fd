// Stand-in for Minecraft's vanilla sound events, as far as the mod names them.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class SoundEvents
{
	public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = BuiltInRegistries.SOUND_EVENT.wrapAsHolder(register("item.armor.equip_generic"));
	public static final Holder<SoundEvent> PIG_STEP = BuiltInRegistries.SOUND_EVENT.wrapAsHolder(register("entity.pig.step"));

	private static SoundEvent register(String name)
	{
		return Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.withDefaultNamespace(name), SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name)));
	}
}
