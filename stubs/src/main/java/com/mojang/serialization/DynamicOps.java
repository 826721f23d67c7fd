// Stand-in for Mojang's serialization library: the data format a codec writes to and reads from (only JSON here).
package com.mojang.serialization;

public interface DynamicOps<T>
{
	T empty();
}
