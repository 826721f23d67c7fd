// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class Identifier implements Comparable<Identifier>
{
	public static final Codec<Identifier> CODEC = Codec.STRING.comapFlatMap(s -> DataResult.success(Identifier.parse(s)), Identifier::toString);
	private final String namespace;
	private final String path;

	/**
	 * Nothing is checked here, so ids with characters Minecraft rejects are kept, and CODEC never
	 * fails.
	 */
	private Identifier(String namespace, String path)
	{
		this.namespace = namespace;
		this.path = path;
	}

	public static Identifier fromNamespaceAndPath(String namespace, String path)
	{
		return new Identifier(namespace, path);
	}

	public static Identifier withDefaultNamespace(String path)
	{
		return new Identifier("minecraft", path);
	}

	public static Identifier parse(String id)
	{
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
	}

	public String getNamespace()
	{
		return this.namespace;
	}

	public String getPath()
	{
		return this.path;
	}

	public Identifier withPrefix(String prefix)
	{
		return new Identifier(this.namespace, prefix + this.path);
	}

	public Identifier withSuffix(String suffix)
	{
		return new Identifier(this.namespace, this.path + suffix);
	}

	@Override
	public int compareTo(Identifier other)
	{
		int c = this.path.compareTo(other.path);
		return c != 0 ? c : this.namespace.compareTo(other.namespace);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Identifier id && id.namespace.equals(this.namespace) && id.path.equals(this.path);
	}

	@Override
	public int hashCode()
	{
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public String toString()
	{
		return this.namespace + ":" + this.path;
	}
}
