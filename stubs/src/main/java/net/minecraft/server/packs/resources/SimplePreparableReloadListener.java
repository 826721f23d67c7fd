// Stand-in for Minecraft's two-step reload listener: prepare reads the resources, apply takes the result.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener
{
	@Override
	public final void reload(ResourceManager manager)
	{
		this.apply(this.prepare(manager, ProfilerFiller.EMPTY), manager, ProfilerFiller.EMPTY);
	}

	protected abstract T prepare(ResourceManager manager, ProfilerFiller profiler);

	protected abstract void apply(T preparations, ResourceManager manager, ProfilerFiller profiler);
}
