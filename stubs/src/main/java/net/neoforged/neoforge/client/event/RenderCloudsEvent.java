// Stand-in for the host's cloud rendering hook: posted on the game bus where a frame draws clouds; cancelled, the vanilla clouds are skipped.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import org.joml.Matrix4fc;

public class RenderCloudsEvent extends Event implements ICancellableEvent
{
	public final LevelRenderState levelRenderState;
	public final Vec3 cameraPosition;
	public final CloudStatus cloudStatus;
	public final int cloudColor;
	public final float cloudHeight;
	/** In chunks. */
	public final int cloudRange;
	public final Matrix4fc modelViewMatrix;

	public RenderCloudsEvent(LevelRenderState levelRenderState, Vec3 cameraPosition, CloudStatus cloudStatus, int cloudColor, float cloudHeight, int cloudRange, Matrix4fc modelViewMatrix)
	{
		this.levelRenderState = levelRenderState;
		this.cameraPosition = cameraPosition;
		this.cloudStatus = cloudStatus;
		this.cloudColor = cloudColor;
		this.cloudHeight = cloudHeight;
		this.cloudRange = cloudRange;
		this.modelViewMatrix = modelViewMatrix;
	}
}
