// Stand-in for NeoForge's payload context: the player of the connection the payload came through.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext
{
	Player player();
}
