// Stand-in for NeoForge's creative tab contents event: the tab's entries, with the vanilla ones as parents.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent
{
	private final ResourceKey<CreativeModeTab> tabKey;
	private final List<ItemStack> parentEntries;
	private final List<ItemStack> entries;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> parentEntries)
	{
		this.tabKey = tabKey;
		this.parentEntries = List.copyOf(parentEntries);
		this.entries = new ArrayList<>(parentEntries);
	}

	public ResourceKey<CreativeModeTab> getTabKey()
	{
		return this.tabKey;
	}

	public List<ItemStack> getParentEntries()
	{
		return this.parentEntries;
	}

	public List<ItemStack> getEntries()
	{
		return this.entries;
	}

	public void accept(ItemLike item)
	{
		this.entries.add(item.asItem().getDefaultInstance());
	}

	/**
	 * The visibility argument is ignored and all entries share one list, while NeoForge sorts
	 * entries into parent-tab and search-tab sets by visibility.
	 */
	public void insertAfter(ItemStack existing, ItemStack newEntry, CreativeModeTab.TabVisibility visibility)
	{
		this.entries.add(this.indexOf(existing) + 1, newEntry);
	}

	public void insertBefore(ItemStack existing, ItemStack newEntry, CreativeModeTab.TabVisibility visibility)
	{
		this.entries.add(this.indexOf(existing), newEntry);
	}

	private int indexOf(ItemStack existing)
	{
		for (int i = 0; i < this.entries.size(); i++)
			if (existing != null && ItemStack.isSameItemSameComponents(this.entries.get(i), existing))
				return i;
		throw new IllegalArgumentException("Itemstack " + existing + " does not exist in tab's list");
	}
}
