// Stand-in for the loader's mod list: each loaded mod's id with the classes the loader found in its file.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModList
{
	private static final ModList INSTANCE = new ModList();
	private final Map<String, List<Class<?>>> modClasses = new LinkedHashMap<>();

	public static ModList get()
	{
		return INSTANCE;
	}

	public void addMod(String modId, List<Class<?>> classes)
	{
		this.modClasses.put(modId, List.copyOf(classes));
	}

	public List<Class<?>> getModClasses(String modId)
	{
		return this.modClasses.getOrDefault(modId, List.of());
	}
}
