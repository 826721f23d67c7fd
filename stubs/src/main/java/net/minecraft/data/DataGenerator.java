// Stand-in for Minecraft's data generator: one run's providers.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator
{
	private final PackOutput output;
	private final List<DataProvider> providers = new ArrayList<>();

	public DataGenerator(Path outputFolder)
	{
		this.output = new PackOutput(outputFolder);
	}

	public void addProvider(DataProvider provider)
	{
		this.providers.add(provider);
	}

	public PackOutput getPackOutput()
	{
		return this.output;
	}

	public void run()
	{
		// Writes every file without Minecraft's hash cache, which skips unchanged files.
		this.providers.forEach(provider -> provider.run(CachedOutput.NO_CACHE).join());
	}
}
