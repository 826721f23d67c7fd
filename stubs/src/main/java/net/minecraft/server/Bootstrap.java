// Stand-in for Minecraft's bootstrap: fills the vanilla registries before mods register.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap
{
	private static boolean isBootstrapped;

	public static void bootStrap()
	{
		if (isBootstrapped)
			return;
		isBootstrapped = true;
		// Runs only these classes' initialisers; the game's bootstrap fills and freezes every
		// built-in registry.
		for (Object vanilla : new Object[] { SoundEvents.PIG_STEP, Attributes.MAX_HEALTH, DataComponents.FOOD, Blocks.SAND, EntityType.GIANT, Items.STICK, CreativeModeTabs.COMBAT, PoiTypes.HOME })
			if (vanilla == null)
				throw new IllegalStateException("Vanilla content failed to load");
	}
}
