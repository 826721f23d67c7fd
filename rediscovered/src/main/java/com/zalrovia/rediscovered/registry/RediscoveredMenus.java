/*
 * Creates and registers the guard pigman and dragon inventory menu types, keeping each in a static
 * field. IMenuTypeExtension.create takes a factory that also receives a buffer, so the client-side
 * menu can be built from extra data the server sends.
 */
package com.zalrovia.rediscovered.registry;

import com.zalrovia.rediscovered.client.gui.DragonInventoryMenu;
import com.zalrovia.rediscovered.client.gui.GuardPigmanInventoryMenu;

import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RediscoveredMenus
{
	public static MenuType<GuardPigmanInventoryMenu> GUARD_PIGMAN;
	public static MenuType<DragonInventoryMenu> DRAGON_INVENTORY;

	public static void init(RegisterEvent.RegisterHelper<MenuType<?>> helper)
	{
		GUARD_PIGMAN = IMenuTypeExtension.create(GuardPigmanInventoryMenu::new);
		RediscoveredRegistry.register(helper, "guard_pigman", GUARD_PIGMAN);
		DRAGON_INVENTORY = IMenuTypeExtension.create(DragonInventoryMenu::new);
		RediscoveredRegistry.register(helper, "dragon_inventory", DRAGON_INVENTORY);
	}
}
