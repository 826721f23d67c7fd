// Stand-in for Minecraft's item model helpers.
package net.minecraft.client.data.models.model;

import java.util.List;
import net.minecraft.client.color.item.Constant;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.resources.Identifier;

public class ItemModelUtils
{
	public static ItemModel.Unbaked tintedModel(Identifier model, ItemTintSource... tints)
	{
		return new ItemModel.Unbaked(model, List.of(tints));
	}

	public static ItemTintSource constantTint(int value)
	{
		return new Constant(value);
	}
}
