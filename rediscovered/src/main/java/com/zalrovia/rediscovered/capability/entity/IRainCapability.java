/*
 * Contract for reading and writing a long rain time stored on an entity.
 */
package com.zalrovia.rediscovered.capability.entity;

public interface IRainCapability
{
	long getRainTime();

	void setRainTime(long time);
}
