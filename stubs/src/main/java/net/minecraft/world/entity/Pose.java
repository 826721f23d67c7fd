// Stand-in for Minecraft's entity poses, as far as the mod names them.
package net.minecraft.world.entity;

public enum Pose
{
	STANDING
}
