// Stand-in for Minecraft's pack output: assets/... and data/... folders.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.Identifier;

public record PackOutput(Path outputFolder)
{
	public PathProvider createPathProvider(Target target, String kind)
	{
		return new PathProvider(this.outputFolder.resolve(target == Target.DATA_PACK ? "data" : "assets"), kind);
	}

	/**
	 * Minecraft's also has a reports target, absent here.
	 */
	public enum Target
	{
		DATA_PACK, RESOURCE_PACK
	}

	public record PathProvider(Path root, String kind)
	{
		public Path json(Identifier id)
		{
			return this.root.resolve(id.getNamespace() + "/" + this.kind + "/" + id.getPath() + ".json");
		}
	}
}
