// Stand-in for Minecraft's reload listener: run once per resource reload (synchronously here).
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener
{
	void reload(ResourceManager manager);
}
