// Stand-in for Minecraft's sprite id.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public record SpriteId(Identifier texture)
{
}
