package com.zalrovia.rediscovered;

import com.zalrovia.rediscovered.entity.dragon.RedDragonOffspringEntity;

/**
 * What only a client knows: the keys pressed and the rider's aim. A server presses nothing.
 */
public class CommonProxy
{
	public boolean dragonUpwardDown()
	{
		return false;
	}

	public boolean dragonDownwardDown()
	{
		return false;
	}

	public boolean dragonDismountDown(RedDragonOffspringEntity dragon)
	{
		return false;
	}

	public boolean canDragonRiderInteract(RedDragonOffspringEntity dragon)
	{
		return false;
	}
}
