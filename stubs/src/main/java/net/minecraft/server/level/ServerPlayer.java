// Stand-in for Minecraft's server-side player, with its advancement progress.
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player
{
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(ServerLevel level)
	{
		super(level);
	}

	public PlayerAdvancements getAdvancements()
	{
		return this.advancements;
	}

	public ServerLevel level()
	{
		return (ServerLevel) super.level();
	}

	private int containerCounter;
	/** The extra data of the last menu opened, as the open-menu packet carries them to the client. */
	public RegistryFriendlyByteBuf menuExtraData;

	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter)
	{
		this.containerCounter = this.containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(this.containerCounter, this.getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		// No packet goes out: the extra data stay in menuExtraData, and the open menu is not
		// closed first as in the game.
		this.menuExtraData = new RegistryFriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(this.menuExtraData);
		this.containerMenu = menu;
		return OptionalInt.of(menu.containerId);
	}
}
