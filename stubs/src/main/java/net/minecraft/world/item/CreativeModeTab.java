// Stand-in for Minecraft's creative tab: its vanilla entries, and the entries it shows once built.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab
{
	private final Supplier<List<ItemLike>> vanillaEntries;
	private final List<ItemStack> displayItems = new ArrayList<>();

	public CreativeModeTab(Supplier<List<ItemLike>> vanillaEntries)
	{
		this.vanillaEntries = vanillaEntries;
	}

	public List<ItemStack> vanillaEntries()
	{
		return this.vanillaEntries.get().stream().map(i -> i.asItem().getDefaultInstance()).toList();
	}

	public List<ItemStack> getDisplayItems()
	{
		// Stays empty in this stub, since nothing fills it; Minecraft fills it when a tab builds
		// its contents.
		return this.displayItems;
	}

	public enum TabVisibility
	{
		PARENT_AND_SEARCH_TABS,
		PARENT_TAB_ONLY,
		SEARCH_TAB_ONLY
	}
}
