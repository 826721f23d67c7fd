package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.RediscoveredMod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Client-only registration, from the events the client posts.
 */
@EventBusSubscriber(modid = RediscoveredMod.MODID, value = Dist.CLIENT)
public class RediscoveredClient
{
}
