/*
 * Holds shared block model templates for the data generator, each a fixed set of cuboid elements
 * in the 0..16 block grid with faces bound to named texture slots. Custom slots are declared
 * first; templates then list the slots they require, switch to the NeoForge extended builder to
 * set the vanilla block/block parent, and add elements and faces. Callers fill the slots with
 * texture locations per block, and the template emits a model with that geometry. Each face's UV
 * rectangle mirrors the element's extent, with v = 16 − y for side faces, so a texture painted as
 * a full block lines up with the part drawn. Templates built with a suffix write a second model
 * next to the block's base model rather than replacing it.
 */
package com.zalrovia.rediscovered.data.providers.model;

import static net.minecraft.client.data.models.model.TextureSlot.BOTTOM;
import static net.minecraft.client.data.models.model.TextureSlot.PARTICLE;
import static net.minecraft.client.data.models.model.TextureSlot.SIDE;
import static net.minecraft.client.data.models.model.TextureSlot.TEXTURE;
import static net.minecraft.client.data.models.model.TextureSlot.TOP;

import java.util.Optional;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.model.generators.template.ExtendedModelTemplate;

/**
 * Interface fields are implicitly public static final, so every template is built once, when the
 * interface is first initialised, and shared by all callers.
 */
public interface RediscoveredModelTemplates
{

	/**
	 * Slot keyed "base"; in this interface only the SPIKES floor plate draws from it.
	 */
	TextureSlot BASE_SLOT = TextureSlot.create("base");
	/**
	 * Slot keyed "spikes", used only by the four upright planes of SPIKES.
	 */
	TextureSlot SPIKES_SLOT = TextureSlot.create("spikes");
	/**
	 * Slot keyed "portal", used only by the two horizontal faces of HORIZONTAL_PORTAL.
	 */
	TextureSlot PORTAL_SLOT = TextureSlot.create("portal");
	/**
	 * Only the two overlay slab templates use this slot, as a second tinted layer on their side
	 * faces.
	 */
	TextureSlot OVERLAY = TextureSlot.create("overlay");
	/**
	 * Second texture for the chair and table templates; their legs, and the chair back, draw from
	 * it rather than from TEXTURE.
	 */
	TextureSlot LEG = TextureSlot.create("leg");

	/**
	 * One full-width box from y 6 to 10 with only UP and DOWN faces, so it renders as two textured
	 * planes with nothing on the sides. Ambient occlusion is off, and neither face culls, so both
	 * stay visible whatever blocks are next to it.
	 */
	ExtendedModelTemplate HORIZONTAL_PORTAL = ModelTemplates.create(PORTAL_SLOT, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).ambientOcclusion(false).element(e -> e.from(0, 6, 0).to(16, 10, 16).face(Direction.UP, f -> f.texture(PORTAL_SLOT)).face(Direction.DOWN, f -> f.texture(PORTAL_SLOT))).build();

	/**
	 * A 1-unit floor plate plus four zero-thickness planes at 3.5 and 12.5 along x and z, crossing
	 * in a grid. The plate's sides take only the one row v 15..16 of the base texture, matching
	 * their 1-unit height, and its DOWN face swaps both UV corners, turning the texture by half a
	 * turn. Each plane runs y 1..15 and maps v 1..15, a 14-row strip of the spikes texture, drawn
	 * on both faces. No face culls, so neighbours never hide the spikes.
	 */
	ExtendedModelTemplate SPIKES = ModelTemplates.create(BASE_SLOT, SPIKES_SLOT, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).ambientOcclusion(false).element(e -> e.from(0, 0, 0).to(16, 1, 16).face(Direction.DOWN, f -> f.uvs(16, 16, 0, 0).texture(BASE_SLOT)).face(Direction.UP, f -> f.uvs(0, 0, 16, 16).texture(BASE_SLOT)).face(Direction.NORTH, f -> f.uvs(0, 15, 16, 16).texture(BASE_SLOT)).face(Direction.SOUTH, f -> f.uvs(0, 15, 16, 16).texture(BASE_SLOT)).face(Direction.WEST, f -> f.uvs(0, 15, 16, 16).texture(BASE_SLOT)).face(Direction.EAST, f -> f.uvs(0, 15, 16, 16).texture(BASE_SLOT))).element(e -> e.from(0, 1, 3.5F).to(16, 15, 3.5F).face(Direction.NORTH, f -> f.uvs(0, 1, 16, 15).texture(SPIKES_SLOT)).face(Direction.SOUTH, f -> f.uvs(0, 1, 16, 15).texture(SPIKES_SLOT))).element(e -> e.from(3.5F, 1, 0).to(3.5F, 15, 16).face(Direction.WEST, f -> f.uvs(0, 1, 16, 15).texture(SPIKES_SLOT)).face(Direction.EAST, f -> f.uvs(0, 1, 16, 15).texture(SPIKES_SLOT))).element(e -> e.from(12.5F, 1, 0).to(12.5F, 15, 16).face(Direction.WEST, f -> f.uvs(0, 1, 16, 15).texture(SPIKES_SLOT)).face(Direction.EAST, f -> f.uvs(0, 1, 16, 15).texture(SPIKES_SLOT))).element(e -> e.from(0, 1, 12.5F).to(16, 15, 12.5F).face(Direction.NORTH, f -> f.uvs(0, 1, 16, 15).texture(SPIKES_SLOT)).face(Direction.SOUTH, f -> f.uvs(0, 1, 16, 15).texture(SPIKES_SLOT))).build();

	/**
	 * Seat box y 6..8 with side UVs v 8..10, since 16 − 8 = 8 and 16 − 6 = 10. The four 2×2 legs
	 * span y 0..6 (v 10..16) and cull only their bottom faces against the block below. Legs have
	 * no UP face because the seat covers it. The back (z 12..14, y 8..16) uses the LEG texture at
	 * v 0..8 and has no DOWN face, since it rests on the seat. Leg faces choose u 2..4 or 12..14
	 * to match where each corner falls on that side.
	 */
	ExtendedModelTemplate CHAIR_BASE = ModelTemplates.create(TEXTURE, LEG, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).ambientOcclusion(true)
	// Seat
	.element(e -> e.from(2, 6, 2).to(14, 8, 14).face(Direction.NORTH, f -> f.uvs(2, 8, 14, 10).texture(TEXTURE)).face(Direction.EAST, f -> f.uvs(2, 8, 14, 10).texture(TEXTURE)).face(Direction.SOUTH, f -> f.uvs(2, 8, 14, 10).texture(TEXTURE)).face(Direction.WEST, f -> f.uvs(2, 8, 14, 10).texture(TEXTURE)).face(Direction.UP, f -> f.uvs(2, 2, 14, 14).texture(TEXTURE)).face(Direction.DOWN, f -> f.uvs(14, 14, 2, 2).texture(TEXTURE)))
	// Leg 1
	.element(e -> e.from(2, 0, 2).to(4, 6, 4).face(Direction.NORTH, f -> f.uvs(12, 10, 14, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(12, 10, 14, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(2, 10, 4, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(2, 10, 4, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(14, 4, 12, 2).texture(LEG).cullface(Direction.DOWN)))
	// Leg 2
	.element(e -> e.from(12, 0, 2).to(14, 6, 4).face(Direction.NORTH, f -> f.uvs(2, 10, 4, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(12, 10, 14, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(12, 10, 14, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(2, 10, 4, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(4, 4, 2, 2).texture(LEG).cullface(Direction.DOWN)))
	// Leg 3
	.element(e -> e.from(2, 0, 12).to(4, 6, 14).face(Direction.NORTH, f -> f.uvs(12, 10, 14, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(2, 10, 4, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(2, 10, 4, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(12, 10, 14, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(14, 14, 12, 12).texture(LEG).cullface(Direction.DOWN)))
	// Leg 4
	.element(e -> e.from(12, 0, 12).to(14, 6, 14).face(Direction.NORTH, f -> f.uvs(2, 10, 4, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(2, 10, 4, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(12, 10, 14, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(12, 10, 14, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(4, 14, 2, 12).texture(LEG).cullface(Direction.DOWN)))
	// Chair Back
	.element(e -> e.from(2, 8, 12).to(14, 16, 14).face(Direction.NORTH, f -> f.uvs(2, 0, 14, 8).texture(LEG)).face(Direction.EAST, f -> f.uvs(2, 0, 4, 8).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(2, 0, 14, 8).texture(LEG)).face(Direction.WEST, f -> f.uvs(12, 0, 14, 8).texture(LEG)).face(Direction.UP, f -> f.uvs(2, 12, 14, 14).texture(LEG)))
	.build();

	/**
	 * Same layout as the chair without a back. The top spans y 9..11, so its sides sample v 5..7
	 * (16 − 11 = 5, 16 − 9 = 7), and each leg spans y 0..9, sampling v 7..16. Every leg's DOWN
	 * face culls against the block below; no other face culls, because none touches the block
	 * boundary.
	 */
	ExtendedModelTemplate TABLE_BASE = ModelTemplates.create(TEXTURE, LEG, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).ambientOcclusion(true)
	// Table Top
	.element(e -> e.from(2, 9, 2).to(14, 11, 14).face(Direction.NORTH, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE)).face(Direction.EAST, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE)).face(Direction.SOUTH, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE)).face(Direction.WEST, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE)).face(Direction.UP, f -> f.uvs(2, 2, 14, 14).texture(TEXTURE)).face(Direction.DOWN, f -> f.uvs(14, 14, 2, 2).texture(TEXTURE)))
	// North west leg
	.element(e -> e.from(2, 0, 2).to(4, 9, 4).face(Direction.NORTH, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(14, 4, 12, 2).texture(LEG).cullface(Direction.DOWN)))
	// North east leg
	.element(e -> e.from(12, 0, 2).to(14, 9, 4).face(Direction.NORTH, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(4, 4, 2, 2).texture(LEG).cullface(Direction.DOWN)))
	// South west leg
	.element(e -> e.from(2, 0, 12).to(4, 9, 14).face(Direction.NORTH, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(14, 14, 12, 12).texture(LEG).cullface(Direction.DOWN)))
	// South east leg
	.element(e -> e.from(12, 0, 12).to(14, 9, 14).face(Direction.NORTH, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(4, 14, 2, 12).texture(LEG).cullface(Direction.DOWN))).build();

	/**
	 * The table top box by itself, needing only TEXTURE. Its DOWN face uses UV order 2, 2, 14, 14,
	 * unlike the swapped order in TABLE_BASE.
	 */
	ExtendedModelTemplate TABLE_TOP = ModelTemplates.create(TEXTURE, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).ambientOcclusion(true).element(e -> e.from(2, 9, 2).to(14, 11, 14).face(Direction.NORTH, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE)).face(Direction.EAST, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE)).face(Direction.SOUTH, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE)).face(Direction.WEST, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE)).face(Direction.UP, f -> f.uvs(2, 2, 14, 14).texture(TEXTURE)).face(Direction.DOWN, f -> f.uvs(2, 2, 14, 14).texture(TEXTURE))).build();

	/**
	 * A strip filling x 2..14, z 0..2 at table-top height, reaching the north block boundary. Only
	 * its NORTH face lies on that boundary, so only that face culls. East and west sample the
	 * outer 2-pixel columns (u 14..16 and 0..2), UP samples v 0..2 to match z 0..2, and no SOUTH
	 * face is emitted.
	 */
	ExtendedModelTemplate TABLE_EDGE_N = ModelTemplates.create(TEXTURE, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).ambientOcclusion(true).element(e -> e.from(2, 9, 0).to(14, 11, 2).face(Direction.NORTH, f -> f.uvs(2, 5, 14, 7).texture(TEXTURE).cullface(Direction.NORTH)).face(Direction.EAST, f -> f.uvs(14, 5, 16, 7).texture(TEXTURE)).face(Direction.WEST, f -> f.uvs(0, 5, 2, 7).texture(TEXTURE)).face(Direction.UP, f -> f.uvs(2, 0, 14, 2).texture(TEXTURE)).face(Direction.DOWN, f -> f.uvs(2, 14, 14, 16).texture(TEXTURE))).build();

	/**
	 * A 2×2 piece at x 0..2, z 0..2 that touches both the north and west boundaries, so both of
	 * those faces cull. East and south faces are not emitted.
	 */
	ExtendedModelTemplate TABLE_CORNER_NW = ModelTemplates.create(TEXTURE, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).ambientOcclusion(true).element(e -> e.from(0, 9, 0).to(2, 11, 2).face(Direction.NORTH, f -> f.uvs(14, 5, 16, 7).texture(TEXTURE).cullface(Direction.NORTH)).face(Direction.WEST, f -> f.uvs(0, 5, 2, 7).texture(TEXTURE).cullface(Direction.WEST)).face(Direction.UP, f -> f.uvs(0, 0, 2, 2).texture(TEXTURE)).face(Direction.DOWN, f -> f.uvs(0, 14, 2, 16).texture(TEXTURE))).build();

	/**
	 * The same single element as the north-west leg of TABLE_BASE, offered as a template of its
	 * own.
	 */
	ExtendedModelTemplate TABLE_LEG_NW = ModelTemplates.create(TEXTURE, LEG, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).ambientOcclusion(true).element(e -> e.from(2, 0, 2).to(4, 9, 4).face(Direction.NORTH, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.EAST, f -> f.uvs(12, 7, 14, 16).texture(LEG)).face(Direction.SOUTH, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.WEST, f -> f.uvs(2, 7, 4, 16).texture(LEG)).face(Direction.DOWN, f -> f.uvs(14, 4, 12, 2).texture(LEG).cullface(Direction.DOWN))).build();

	/**
	 * A 7-unit-tall slab, so its sides sample v 9..16 (16 − 7 = 9). The top at y 7 is inside the
	 * block, so UP does not cull; every other face lies on the boundary and culls. With no ambient
	 * occlusion call, the parent's setting applies.
	 */
	ExtendedModelTemplate SLAB_SHALLOW = ModelTemplates.create(BOTTOM, TOP, SIDE, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).element(e -> e.from(0.0F, 0.0F, 0.0F).to(16.0F, 7.0F, 16.0F).face(Direction.DOWN, f -> f.uvs(0, 0, 16, 16).texture(BOTTOM).cullface(Direction.DOWN)).face(Direction.UP, f -> f.uvs(0, 0, 16, 16).texture(TOP)).face(Direction.NORTH, f -> f.uvs(0, 9, 16, 16).texture(SIDE).cullface(Direction.NORTH)).face(Direction.SOUTH, f -> f.uvs(0, 9, 16, 16).texture(SIDE).cullface(Direction.SOUTH)).face(Direction.WEST, f -> f.uvs(0, 9, 16, 16).texture(SIDE).cullface(Direction.WEST)).face(Direction.EAST, f -> f.uvs(0, 9, 16, 16).texture(SIDE).cullface(Direction.EAST))).build();

	/**
	 * The model name gets the "_top" suffix so it does not overwrite the bottom slab's model. The
	 * box spans y 8..15, so the side UVs are v 1..8 and the faces at y 8 and y 15 do not cull.
	 */
	ExtendedModelTemplate SLAB_TOP_SHALLOW = templateWithSuffix("_top", BOTTOM, TOP, SIDE, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).element(e -> e.from(0.0F, 8.0F, 0.0F).to(16.0F, 15.0F, 16.0F).face(Direction.DOWN, f -> f.uvs(0, 0, 16, 16).texture(BOTTOM)).face(Direction.UP, f -> f.uvs(0, 0, 16, 16).texture(TOP)).face(Direction.NORTH, f -> f.uvs(0, 1, 16, 8).texture(SIDE).cullface(Direction.NORTH)).face(Direction.SOUTH, f -> f.uvs(0, 1, 16, 8).texture(SIDE).cullface(Direction.SOUTH)).face(Direction.WEST, f -> f.uvs(0, 1, 16, 8).texture(SIDE).cullface(Direction.WEST)).face(Direction.EAST, f -> f.uvs(0, 1, 16, 8).texture(SIDE).cullface(Direction.EAST))).build();

	/**
	 * A full-height bottom slab built from two boxes with the same bounds, y 0..8 with side UVs v
	 * 8..16. The first draws the base textures, and its UP face alone gets tint index 0. The
	 * second adds the OVERLAY texture on the four sides with tint index 0, on the same planes as
	 * the SIDE faces, so only the overlay layer picks up the colour on the sides.
	 */
	ExtendedModelTemplate SLAB_WITH_OVERLAY = ModelTemplates.create(BOTTOM, TOP, SIDE, OVERLAY, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).element(e -> e.from(0.0F, 0.0F, 0.0F).to(16.0F, 8.0F, 16.0F).face(Direction.DOWN, f -> f.uvs(0, 0, 16, 16).texture(BOTTOM).cullface(Direction.DOWN)).face(Direction.UP, f -> f.uvs(0, 0, 16, 16).texture(TOP).tintindex(0)).face(Direction.NORTH, f -> f.uvs(0, 8, 16, 16).texture(SIDE).cullface(Direction.NORTH)).face(Direction.SOUTH, f -> f.uvs(0, 8, 16, 16).texture(SIDE).cullface(Direction.SOUTH)).face(Direction.WEST, f -> f.uvs(0, 8, 16, 16).texture(SIDE).cullface(Direction.WEST)).face(Direction.EAST, f -> f.uvs(0, 8, 16, 16).texture(SIDE).cullface(Direction.EAST))).element(e -> e.from(0.0F, 0.0F, 0.0F).to(16.0F, 8.0F, 16.0F).face(Direction.NORTH, f -> f.uvs(0, 8, 16, 16).texture(OVERLAY).tintindex(0).cullface(Direction.NORTH)).face(Direction.SOUTH, f -> f.uvs(0, 8, 16, 16).texture(OVERLAY).tintindex(0).cullface(Direction.SOUTH)).face(Direction.WEST, f -> f.uvs(0, 8, 16, 16).texture(OVERLAY).tintindex(0).cullface(Direction.WEST)).face(Direction.EAST, f -> f.uvs(0, 8, 16, 16).texture(OVERLAY).tintindex(0).cullface(Direction.EAST))).build();

	/**
	 * Upper-half mirror of SLAB_WITH_OVERLAY: y 8..16 with side UVs v 0..8. The DOWN face at y 8
	 * is inside the block and does not cull, while UP at y 16 culls. The "_top" suffix keeps its
	 * output apart from the bottom slab's model.
	 */
	ExtendedModelTemplate SLAB_TOP_WITH_OVERLAY = templateWithSuffix("_top", BOTTOM, TOP, SIDE, OVERLAY, PARTICLE).extend().parent(Identifier.withDefaultNamespace("block/block")).element(e -> e.from(0.0F, 8.0F, 0.0F).to(16.0F, 16.0F, 16.0F).face(Direction.DOWN, f -> f.uvs(0, 0, 16, 16).texture(BOTTOM)).face(Direction.UP, f -> f.uvs(0, 0, 16, 16).texture(TOP).tintindex(0).cullface(Direction.UP)).face(Direction.NORTH, f -> f.uvs(0, 0, 16, 8).texture(SIDE).cullface(Direction.NORTH)).face(Direction.SOUTH, f -> f.uvs(0, 0, 16, 8).texture(SIDE).cullface(Direction.SOUTH)).face(Direction.WEST, f -> f.uvs(0, 0, 16, 8).texture(SIDE).cullface(Direction.WEST)).face(Direction.EAST, f -> f.uvs(0, 0, 16, 8).texture(SIDE).cullface(Direction.EAST))).element(e -> e.from(0.0F, 8.0F, 0.0F).to(16.0F, 16.0F, 16.0F).face(Direction.NORTH, f -> f.uvs(0, 0, 16, 8).texture(OVERLAY).tintindex(0).cullface(Direction.NORTH)).face(Direction.SOUTH, f -> f.uvs(0, 0, 16, 8).texture(OVERLAY).tintindex(0).cullface(Direction.SOUTH)).face(Direction.WEST, f -> f.uvs(0, 0, 16, 8).texture(OVERLAY).tintindex(0).cullface(Direction.WEST)).face(Direction.EAST, f -> f.uvs(0, 0, 16, 8).texture(OVERLAY).tintindex(0).cullface(Direction.EAST))).build();

	/**
	 * Builds a template with no parent and the given suffix, which is appended to the model name
	 * derived from each block. The callers here set the parent afterwards through
	 * extend().parent(...).
	 */
	static ModelTemplate templateWithSuffix(String suffix, TextureSlot... slots)
	{
		// An empty parent is allowed here because the parent is set on the extended builder, not
		// on this base template.
		return new ModelTemplate(Optional.empty(), Optional.of(suffix), slots);
	}

}
