// Stand-in for Minecraft's block model generators (none here).
package net.minecraft.client.data.models;

public class BlockModelGenerators
{
}
