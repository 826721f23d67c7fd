// Stand-in for Minecraft's menu type (with NeoForge's extra-data create): builds the client side of a menu.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu>
{
	private final IContainerFactory<T> constructor;

	public MenuType(IContainerFactory<T> constructor)
	{
		this.constructor = constructor;
	}

	/** What the client does with the open-menu packet: the server's extra data come in the buffer. */
	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData)
	{
		return this.constructor.create(containerId, inventory, extraData);
	}
}
