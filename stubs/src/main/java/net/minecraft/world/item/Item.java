// Stand-in for Minecraft's item: its properties give the default components of its stacks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.equipment.Equippable;

public class Item implements ItemLike
{
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	final Map<DataComponentType<?>, Object> components;

	public Item(Item.Properties properties)
	{
		this.components = properties.components;
	}

	@Override
	public Item asItem()
	{
		return this;
	}

	public ItemStack getDefaultInstance()
	{
		return new ItemStack(this);
	}

	public Holder<Item> builtInRegistryHolder()
	{
		return BuiltInRegistries.ITEM.wrapAsHolder(this);
	}

	@Override
	public String toString()
	{
		return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
	}

	public static class Properties
	{
		final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
		int maxStackSize = 64;

		public Properties stacksTo(int size)
		{
			// Only the field changes here and nothing reads it; Minecraft sets the max stack size
			// component instead.
			this.maxStackSize = size;
			return this;
		}

		public Properties durability(int durability)
		{
			// Sets no max damage or damage component here, unlike Minecraft, so isDamageableItem
			// on these items' stacks is false.
			this.maxStackSize = 1;
			return this;
		}

		/** Worn in the slot, with the generic armour sound. */
		public Properties equippable(EquipmentSlot slot)
		{
			return this.component(DataComponents.EQUIPPABLE, new Equippable(slot, SoundEvents.ARMOR_EQUIP_GENERIC));
		}

		public Properties food(FoodProperties food)
		{
			return this.component(DataComponents.FOOD, food);
		}

		public <T> Properties component(DataComponentType<T> type, T value)
		{
			this.components.put(type, value);
			return this;
		}
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand)
	{
		return InteractionResult.PASS;
	}

	public InteractionResult useOn(UseOnContext context)
	{
		return InteractionResult.PASS;
	}

	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot)
	{
	}

	/** As the equippable component does: the item goes on a target that takes it in its slot and has none there yet. */
	public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand)
	{
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		if (equippable == null || !target.isEquippableInSlot(stack, equippable.slot()) || target.hasItemInSlot(equippable.slot()))
			return InteractionResult.PASS;
		target.setItemSlot(equippable.slot(), stack.split(1));
		return InteractionResult.SUCCESS;
	}

	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
	}
}
