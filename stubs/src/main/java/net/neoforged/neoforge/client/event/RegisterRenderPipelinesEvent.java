// Stand-in for NeoForge's render pipeline registration event, posted on the mod bus on the client.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterRenderPipelinesEvent extends Event implements IModBusEvent
{
	public final List<RenderPipeline> pipelines = new ArrayList<>();

	public void registerPipeline(RenderPipeline pipeline)
	{
		this.pipelines.add(pipeline);
	}
}
