package com.zalrovia.rediscovered.entity.util;

import com.zalrovia.rediscovered.entity.util.animation.AnimData;

/**
 * The vanilla giant, as the mod's mixin extends it.
 */
public interface IGiant
{
	AnimData rediscovered$getSmashAnim();
}
