// Stand-in for Minecraft's item stack template: an item and count that make a fresh stack each time.
package net.minecraft.world.item;

public record ItemStackTemplate(Item item, int count)
{
	public ItemStack create()
	{
		return new ItemStack(this.item, this.count);
	}
}
