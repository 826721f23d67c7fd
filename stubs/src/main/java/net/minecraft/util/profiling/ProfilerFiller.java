// Stand-in for Minecraft's profiler, which records nothing here.
package net.minecraft.util.profiling;

public interface ProfilerFiller
{
	ProfilerFiller EMPTY = new ProfilerFiller()
	{
	};
}
