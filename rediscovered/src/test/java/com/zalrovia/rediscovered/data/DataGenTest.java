/*
 * Checks the data generation run and the mod's model templates in a launched game. The first test
 * writes every generated file into a JUnit temp directory and compares chosen files to expected
 * JSON. The second test builds models through create, which stores the written JSON in the static
 * model field, and faces reads that field back. Both sides of each comparison are parsed first, so
 * spacing and key order do not matter.
 */
package com.zalrovia.rediscovered.data;

import static com.zalrovia.rediscovered.data.providers.model.RediscoveredModelTemplates.*;
import static net.minecraft.client.data.models.model.TextureSlot.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.client.render.entity.BoltBallRenderer;
import com.zalrovia.rediscovered.client.render.entity.DragonPylonRenderer;
import com.zalrovia.rediscovered.client.render.entity.RedDragonOffspringRenderer;
import com.zalrovia.rediscovered.example.Launch;
import com.zalrovia.rediscovered.registry.RediscoveredItems;
import com.zalrovia.rediscovered.registry.RediscoveredLootTables;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.SpriteMapper;
import net.minecraft.client.resources.model.sprite.Material;

class DataGenTest
{
	/**
	 * A static temp directory, filled by dataRunWritesItsFiles and read by assertJson.
	 */
	@TempDir
	static Path out;
	/**
	 * create's consumer overwrites this field, so faces always reports on the most recent create
	 * call.
	 */
	static JsonObject model;

	@BeforeAll
	static void run() throws Exception
	{
		Launch.start();
	}

	static void assertJson(String expected, String file) throws Exception
	{
		// Gson's parseString is lenient, so the unquoted keys and single quotes in the expected
		// text parse; the file name is the failure message.
		assertEquals(JsonParser.parseString(expected), JsonParser.parseString(Files.readString(out.resolve(file))), file);
	}

	static String dir(SpriteMapper mapper)
	{
		// For a mapper with prefix p, builds a directory source with source 'p' and prefix 'p/'.
		return "{type:'minecraft:directory',source:'" + mapper.prefix() + "',prefix:'" + mapper.prefix() + "/'}";
	}

	@Test
	void dataRunWritesItsFiles() throws Exception
	{
		Launch.generate(out);
		// Both mod mappers go into the block atlas, in this order.
		assertJson("{sources:[" + dir(BoltBallRenderer.WIND_MAPPER) + "," + dir(DragonPylonRenderer.SHIELD_MAPPER) + "]}", "assets/minecraft/atlases/blocks.json");
		assertJson("{sources:[" + dir(RedDragonOffspringRenderer.ARMOR_MAPPER) + "," + dir(RedDragonOffspringRenderer.TRIMS_MAPPER) + "]}", "assets/minecraft/atlases/armor_trims.json");
		assertJson("{type:'neoforge:add_table',conditions:[{condition:'neoforge:loot_table_id',loot_table_id:'minecraft:entities/giant'}],priority:0,table:'" + RediscoveredLootTables.GIANT.identifier() + "'}", "data/rediscovered/loot_modifiers/giant_drops.json");
		assertJson("{replace:false,entries:['rediscovered:giant_drops']}", "data/neoforge/loot_modifiers/global_loot_modifiers.json");
		// The string holds triples of name, first tint and second tint in hex, and the loop steps
		// over it by 3.
		String[] eggs = "pigman F0A5A2 A1A1A1 melee_pigman F0A5A2 A1A1A1 ranged_pigman F0A5A2 A1A1A1 zombie_pigman F0A5A2 B63B3B steve 00AFAF F6B201 rana 4C7129 F0A5A2 black_steve A00F10 0DA70B beast_boy 9932CC 51A03E fish 00AFAF 223B4D giant 463AA5 4C7936 red_dragon_offspring 681A1A 7993FA".split(" ");
		String tint = "{type:'minecraft:constant',value:";
		for (int i = 0; i < eggs.length; i += 3)
		{
			String egg = eggs[i] + "_spawn_egg";
			// Every egg shares the same two-layer model; only the item file's tints differ.
			assertJson("{parent:'minecraft:item/generated',textures:{layer0:'rediscovered:item/spawn_egg',layer1:'rediscovered:item/spawn_egg_overlay'}}", "assets/rediscovered/models/item/" + egg + ".json");
			// The hex tints are parsed to ints, because the generated file stores each tint as a
			// number.
			assertJson("{model:{type:'minecraft:model',model:'rediscovered:item/" + egg + "',tints:[" + tint + Integer.parseInt(eggs[i + 1], 16) + "}," + tint + Integer.parseInt(eggs[i + 2], 16) + "}]}}", "assets/rediscovered/items/" + egg + ".json");
		}
	}

	static String create(ModelTemplate template, TextureSlot... slots)
	{
		TextureMapping mapping = new TextureMapping();
		for (TextureSlot slot : slots)
			mapping.put(slot, new Material(RediscoveredMod.locate("block/" + slot.id())));
		// The model is written for the ruby item, so the returned id is that item's model id with
		// the template's suffix.
		return template.create(RediscoveredItems.ruby, mapping, (id, json) -> model = json.get().getAsJsonObject()).toString();
	}

	// "element.face:value" for each face with the key.
	static String faces(String key)
	{
		// Starts empty, prefixes each match with a space and trims at the end, so no match gives
		// "".
		String found = "";
		var elements = model.getAsJsonArray("elements");
		for (int i = 0; i < elements.size(); i++)
			for (var face : elements.get(i).getAsJsonObject().getAsJsonObject("faces").entrySet())
				if (face.getValue().getAsJsonObject().has(key))
					found += " " + i + "." + face.getKey() + ":" + face.getValue().getAsJsonObject().get(key).getAsString();
		return found.trim();
	}

	@Test
	void templatesWriteSuffixFacesCullAndTint()
	{
		assertEquals("rediscovered:item/ruby_top", create(SLAB_TOP_SHALLOW, BOTTOM, TOP, SIDE, PARTICLE));
		// Only element 0's four sides cull; the top face, at y 15, has no cullface.
		assertEquals("0.north:north 0.south:south 0.west:west 0.east:east", faces("cullface"), "the top at y 15 is off the boundary");
		create(SPIKES, BASE_SLOT, SPIKES_SLOT, PARTICLE);
		String spike = "{uv:[0,1,16,15],texture:'#spikes'}";
		// Element 1 of SPIKES is a flat plane at z 3.5 with only north and south faces.
		assertEquals(JsonParser.parseString("{from:[0,1,3.5],to:[16,15,3.5],faces:{north:" + spike + ",south:" + spike + "}}"), model.getAsJsonArray("elements").get(1));
		for (ModelTemplate base : new ModelTemplate[] { CHAIR_BASE, TABLE_BASE })
		{
			create(base, TEXTURE, LEG, PARTICLE);
			// Element 0 of each base has no culled face; elements 1 to 4 cull only downward.
			assertEquals("1.down:down 2.down:down 3.down:down 4.down:down", faces("cullface"));
		}
		for (ModelTemplate slab : new ModelTemplate[] { SLAB_WITH_OVERLAY, SLAB_TOP_WITH_OVERLAY })
		{
			create(slab, BOTTOM, TOP, SIDE, OVERLAY, PARTICLE);
			// Both overlay slabs tint element 0's top and element 1's four sides with index 0.
			assertEquals("0.up:0 1.north:0 1.south:0 1.west:0 1.east:0", faces("tintindex"));
		}
	}
}
