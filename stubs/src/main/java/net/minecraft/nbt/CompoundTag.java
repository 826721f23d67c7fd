// Stand-in for Minecraft's compound tag, named by the pigman state interface only.
package net.minecraft.nbt;

public class CompoundTag
{
}
