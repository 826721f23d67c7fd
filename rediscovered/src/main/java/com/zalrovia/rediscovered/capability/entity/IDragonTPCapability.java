/*
 * Contract for reading and writing an entity's stored dragon UUID, which may be null.
 */
package com.zalrovia.rediscovered.capability.entity;

import java.util.UUID;

public interface IDragonTPCapability
{
	UUID getDragonUUID();

	void setDragonUUID(UUID uuid);
}
