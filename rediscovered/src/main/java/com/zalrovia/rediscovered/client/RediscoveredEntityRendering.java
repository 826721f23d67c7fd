/*
 * Client-side setup for drawing entities. init binds each custom entity type to its renderer
 * factory through Forge's RenderingRegistry. initLayers then attaches a QuiverArmorLayer to living
 * renderers and to both player skin renderers. initLayers only reaches renderers already held by
 * the render manager when it runs, so it must be called after they are built. Each further call
 * adds one more quiver layer to every renderer.
 */
package com.zalrovia.rediscovered.client;

import com.zalrovia.rediscovered.client.render.entity.BeastBoyRenderer;
import com.zalrovia.rediscovered.client.render.entity.BlackSteveRenderer;
import com.zalrovia.rediscovered.client.render.entity.FishRenderer;
import com.zalrovia.rediscovered.client.render.entity.MeleePigmanRenderer;
import com.zalrovia.rediscovered.client.render.entity.MountableBlockRenderer;
import com.zalrovia.rediscovered.client.render.entity.PigmanRenderer;
import com.zalrovia.rediscovered.client.render.entity.PurpleArrowRenderer;
import com.zalrovia.rediscovered.client.render.entity.RanaRenderer;
import com.zalrovia.rediscovered.client.render.entity.RangedPigmanRenderer;
import com.zalrovia.rediscovered.client.render.entity.RedDragonRenderer;
import com.zalrovia.rediscovered.client.render.entity.ScarecrowRenderer;
import com.zalrovia.rediscovered.client.render.entity.SpawnerRenderer;
import com.zalrovia.rediscovered.client.render.entity.SteveRenderer;
import com.zalrovia.rediscovered.client.render.entity.layer.QuiverArmorLayer;
import com.zalrovia.rediscovered.registry.RediscoveredEntityTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RediscoveredEntityRendering
{
	/**
	 * A new entity type gets no renderer from this class unless a matching line is added here.
	 */
	public static void init()
	{
		register(RediscoveredEntityTypes.FISH, FishRenderer::new);
		register(RediscoveredEntityTypes.PIGMAN, PigmanRenderer::new);
		register(RediscoveredEntityTypes.MELEE_PIGMAN, MeleePigmanRenderer::new);
		register(RediscoveredEntityTypes.RANGED_PIGMAN, RangedPigmanRenderer::new);
		register(RediscoveredEntityTypes.STEVE, SteveRenderer::new);
		register(RediscoveredEntityTypes.BLACK_STEVE, BlackSteveRenderer::new);
		register(RediscoveredEntityTypes.BEAST_BOY, BeastBoyRenderer::new);
		register(RediscoveredEntityTypes.RANA, RanaRenderer::new);
		register(RediscoveredEntityTypes.RED_DRAGON, RedDragonRenderer::new);
		register(RediscoveredEntityTypes.SCARECROW, ScarecrowRenderer::new);
		register(RediscoveredEntityTypes.PURPLE_ARROW, PurpleArrowRenderer::new);
		register(RediscoveredEntityTypes.MOUNTABLE_BLOCK, MountableBlockRenderer::new);
		register(RediscoveredEntityTypes.VANILLA_SPAWNER, SpawnerRenderer::new);
	}

	/*
	 * Adds our custom quiver armor layer to every LivingRenderer, plus both player skin renderers.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends LivingEntity, M extends BipedModel<T>> void initLayers()
	{
		// Walks the render manager's renderer map; only LivingRenderer entries can take a layer,
		// so other renderers are skipped.
		for (EntityRenderer<?> renderer : Minecraft.func_71410_x().func_175598_ae().field_78729_o.values())
			if (renderer instanceof LivingRenderer)
			{
				// The raw cast is why the method suppresses unchecked warnings; the BipedModel
				// bound is not checked at runtime here.
				addQuiverLayer((LivingRenderer) renderer);
			}

		addQuiverLayer(Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("default"));
		addQuiverLayer(Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("slim"));
	}

	/**
	 * A typed wrapper, so the compiler checks that the factory accepts the entity type's class.
	 */
	private static <T extends Entity> void register(EntityType<T> entityClass, IRenderFactory<? super T> renderFactory)
	{
		RenderingRegistry.registerEntityRenderingHandler(entityClass, renderFactory);
	}

	/**
	 * Each call builds a new QuiverArmorLayer around the given renderer, so no two renderers share
	 * a layer instance.
	 */
	private static <T extends LivingEntity, M extends BipedModel<T>> void addQuiverLayer(LivingRenderer<T, M> renderer)
	{
		renderer.func_177094_a(new QuiverArmorLayer<>(renderer));
	}
}
