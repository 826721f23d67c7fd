// Stand-in for Minecraft's damage source: its message id only.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId)
{
}
