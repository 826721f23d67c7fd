/*
 * Registers a module with the Every Compat API that generates a table and a chair for each wood
 * type it knows, using the oak table and oak chair as templates. init must run before getChairs
 * returns anything, because INSTANCE stays null until then and the chair set is built only inside
 * Module's constructor.
 */
package com.zalrovia.rediscovered.compat.everycompat;

import com.zalrovia.rediscovered.block.ChairBlock;
import com.zalrovia.rediscovered.block.TableBlock;
import com.zalrovia.rediscovered.data.RediscoveredTags;
import com.zalrovia.rediscovered.registry.RediscoveredBlockEntityTypes;
import com.zalrovia.rediscovered.registry.RediscoveredBlocks;

import java.util.Collection;
import java.util.Collections;

import net.mehvahdjukaar.every_compat.api.EveryCompatAPI;
import net.mehvahdjukaar.every_compat.api.SimpleEntrySet;
import net.mehvahdjukaar.every_compat.api.SimpleModule;
import net.mehvahdjukaar.every_compat.api.TabAddMode;
import net.mehvahdjukaar.moonlight.api.set.wood.WoodType;
import net.mehvahdjukaar.moonlight.api.set.wood.WoodTypeRegistry;
import net.mehvahdjukaar.moonlight.api.util.Utils;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;

public class EveryCompatModule
{
	public static Module INSTANCE = null;

	public static void init()
	{
		INSTANCE = new Module();

		EveryCompatAPI.registerModule(INSTANCE);
	}

	public static Collection<Block> getChairs()
	{
		// Before init, this returns an empty list instead of dereferencing the null INSTANCE.
		return INSTANCE != null ? INSTANCE.chairs.blocks.values() : Collections.emptyList();
	}

	private static class Module extends SimpleModule
	{
		private SimpleEntrySet<WoodType, Block> tables;

		private SimpleEntrySet<WoodType, Block> chairs;

		public Module()
		{
			super("rediscovered", "rdscvrd");

			// Each generated table copies its wood type's plank properties through
			// copyPropertySafe and takes that wood's sound. It joins the mod's table block and
			// item tags plus BlockTags.f_144280_, and addTile binds it to the TABLE block entity
			// type.
			this.tables = SimpleEntrySet.builder(WoodType.class, "table", () -> RediscoveredBlocks.oak_table, () -> WoodTypeRegistry.OAK_TYPE, w -> new TableBlock(Utils.copyPropertySafe(w.planks).m_60918_(w.getSound())))
					.addTag(RediscoveredTags.Blocks.TABLES, Registries.f_256747_)
					.addTag(RediscoveredTags.Items.TABLES, Registries.f_256913_).addTag(BlockTags.f_144280_, Registries.f_256747_).defaultRecipe()
					.setTabKey(CreativeModeTabs.f_256788_)
					.setTabMode(TabAddMode.AFTER_SAME_TYPE).setRenderType(() -> RenderType::m_110466_)
					.addTexture(new ResourceLocation("block/oak_planks")).addTile(() -> RediscoveredBlockEntityTypes.TABLE).build();

			addEntry(this.tables);

			// Built the same way as the tables except that addTile is not called, so chairs get no
			// block entity type from this set.
			this.chairs = SimpleEntrySet.builder(WoodType.class, "chair", () -> RediscoveredBlocks.oak_chair, () -> WoodTypeRegistry.OAK_TYPE, w -> new ChairBlock(Utils.copyPropertySafe(w.planks).m_60918_(w.getSound())))
					.addTag(RediscoveredTags.Blocks.CHAIRS, Registries.f_256747_)
					.addTag(RediscoveredTags.Items.CHAIRS, Registries.f_256913_).addTag(BlockTags.f_144280_, Registries.f_256747_).defaultRecipe()
					.setTabKey(CreativeModeTabs.f_256788_)
					.setTabMode(TabAddMode.AFTER_SAME_TYPE).setRenderType(() -> RenderType::m_110466_)
					.addTexture(new ResourceLocation("block/oak_planks"))
					.build();
			// Stored in the chairs field so that getChairs can read the generated blocks later.
			addEntry(this.chairs);
		}
	}
}
