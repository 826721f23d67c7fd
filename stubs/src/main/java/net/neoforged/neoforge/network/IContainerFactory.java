// Stand-in for NeoForge's menu factory that reads the extra data the server wrote when it opened the menu.
package net.neoforged.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

@FunctionalInterface
public interface IContainerFactory<T extends AbstractContainerMenu>
{
	T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData);
}
