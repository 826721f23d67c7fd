// Stand-in for Minecraft's level render state: what a frame draws from.
package net.minecraft.client.renderer.state.level;

public class LevelRenderState
{
	public final CameraRenderState cameraRenderState = new CameraRenderState();
	public long gameTime;
	public int cloudColor;
}
