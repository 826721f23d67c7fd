// Stand-in for Minecraft's item stack: an item, a count and components over the item's defaults.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

public final class ItemStack
{
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(ItemLike item)
	{
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count)
	{
		this.item = item == null ? null : item.asItem();
		this.count = count;
		if (this.item != null)
			this.components.putAll(this.item.components);
	}

	public boolean isEmpty()
	{
		return this.item == null || this.count <= 0;
	}

	public Item getItem()
	{
		return this.isEmpty() ? Items.AIR : this.item;
	}

	public int getCount()
	{
		return this.isEmpty() ? 0 : this.count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void shrink(int amount)
	{
		this.count -= amount;
	}

	public boolean is(Item item)
	{
		return !this.isEmpty() && this.item == item;
	}

	public boolean is(TagKey<Item> tag)
	{
		return !this.isEmpty() && this.item.builtInRegistryHolder().is(tag);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type)
	{
		return (T) this.components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback)
	{
		T value = this.get(type);
		return value != null ? value : fallback;
	}

	public boolean has(DataComponentType<?> type)
	{
		return this.components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<T> type, T value)
	{
		return (T) (value == null ? this.components.remove(type) : this.components.put(type, value));
	}

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type)
	{
		return (T) this.components.remove(type);
	}

	public ItemStack copy()
	{
		if (this.isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(this.item, this.count);
		copy.components.clear();
		copy.components.putAll(this.components);
		return copy;
	}

	public ItemStack copyWithCount(int count)
	{
		ItemStack copy = this.copy();
		copy.setCount(count);
		return copy;
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b)
	{
		// Two empty stacks still compare component maps here, so a used-up stack whose item has
		// default components does not match EMPTY; Minecraft treats any two empty stacks as the
		// same.
		return a.getItem() == b.getItem() && a.components.equals(b.components);
	}

	public static boolean matches(ItemStack a, ItemStack b)
	{
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString()
	{
		return this.getCount() + " " + (this.isEmpty() ? "air" : BuiltInRegistries.ITEM.getKey(this.item)) + (Objects.equals(this.components, this.isEmpty() ? Map.of() : this.item.components) ? "" : " " + this.components);
	}

	public boolean isDamageableItem()
	{
		return this.has(DataComponents.MAX_DAMAGE);
	}

	/** Adds the damage; the stack breaks once it reaches the maximum. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot)
	{
		int damage = this.getOrDefault(DataComponents.DAMAGE, 0) + amount;
		this.set(DataComponents.DAMAGE, damage);
		// With no max damage component the limit is 0, so a call with amount 1 on such a stack
		// gives damage 1 ≥ 0 and shrinks it; Minecraft does nothing for undamageable stacks and
		// spares creative players.
		if (damage >= this.getOrDefault(DataComponents.MAX_DAMAGE, 0))
			this.shrink(1);
	}

	public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand)
	{
		return this.getItem().interactLivingEntity(this, player, target, hand);
	}

	public ItemStack split(int amount)
	{
		ItemStack split = this.copyWithCount(Math.min(amount, this.getCount()));
		// Shrinks by the full amount even past the count, so 5 of a 3-stack leaves -2; Minecraft
		// shrinks by the clamped amount.
		this.shrink(amount);
		return split;
	}

	/** The stand-in has no infinite materials: the stack always shrinks. */
	public ItemStack consumeAndReturn(int amount, LivingEntity entity)
	{
		return this.split(amount);
	}
}
