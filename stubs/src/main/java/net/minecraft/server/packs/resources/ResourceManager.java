// Stand-in for Minecraft's resource manager: opens assets by id.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.resources.Identifier;

public interface ResourceManager
{
	/** Reads assets/<namespace>/<path> from the class path, where the host's packs would be. */
	ResourceManager CLASS_PATH = id ->
	{
		InputStream input = ResourceManager.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath());
		if (input == null)
			throw new FileNotFoundException(id.toString());
		return input;
	};

	InputStream open(Identifier id) throws IOException;
}
