// Stand-in for Minecraft's client: the level shown, game mode, frame timer, main render target, textures and the resource reload.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	/** What a reload reads from: the class path unless another manager is set. */
	public ResourceManager resourceManager = ResourceManager.CLASS_PATH;
	public final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
	private final DeltaTracker deltaTracker = new DeltaTracker();
	private final RenderTarget mainRenderTarget = new RenderTarget();
	private final TextureManager textureManager = new TextureManager(ResourceManager.CLASS_PATH);

	public static Minecraft getInstance()
	{
		return INSTANCE;
	}

	public DeltaTracker getDeltaTracker()
	{
		return this.deltaTracker;
	}

	public RenderTarget getMainRenderTarget()
	{
		return this.mainRenderTarget;
	}

	public TextureManager getTextureManager()
	{
		return this.textureManager;
	}

	/** Runs every reload listener against the resource manager, in the order they were added. */
	public void reloadResources()
	{
		for (PreparableReloadListener listener : this.reloadListeners)
			listener.reload(this.resourceManager);
	}
}
