package com.zalrovia.rediscovered.entity.util;

import com.zalrovia.rediscovered.entity.util.animation.AnimData;

/**
 * Added to the vanilla giant by GiantMixin.
 */
public interface IGiant
{
	AnimData rediscovered$getSmashAnim();
}
