// Stand-in for Minecraft's registry access: a lookup of registries by key.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider
{
}
