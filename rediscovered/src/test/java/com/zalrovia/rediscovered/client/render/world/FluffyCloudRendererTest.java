/*
 * Runs one cloud frame at a time through a launched game and checks the render passes it records.
 * The start hook builds an 8x8 cloud texture in memory, serves it from a resource manager and
 * reloads so the renderer reads it. Each frame clears the shared PASSES list and then posts the
 * cloud event or calls the override directly. The tests read back uniform buffers and draw counts
 * from those passes. Every test sets a fresh ClientLevel first, because state() takes its game
 * time from the client's level.
 */
package com.zalrovia.rediscovered.client.render.world;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.zalrovia.rediscovered.RediscoveredConfig;
import com.zalrovia.rediscovered.example.Launch;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.core.Direction;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderCloudsEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

class FluffyCloudRendererTest
{
	/**
	 * The device's command encoder appends each render pass to this static list, and every test
	 * shares it, so each helper clears it before drawing.
	 */
	private static final List<RenderPass> PASSES = RenderSystem.getDevice().createCommandEncoder().renderPasses;
	/**
	 * Answers every resource id with the same PNG bytes; it is kept so a test can swap in a
	 * failing manager and then restore this one.
	 */
	private static ResourceManager clouds;

	@BeforeAll
	static void start() throws Exception
	{
		Launch.start();
		// 8x8: (1,1) alpha 255, (2,0) 255, (7,7) 200, (0,7) 10, (0,1) 9; every other pixel alpha 0
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		// Each triple is x, y and alpha, and setRGB puts the alpha over white, so only alpha
		// varies; {7,7,200} becomes 200 << 24 | 0xFFFFFF.
		int[][] pixels = { { 1, 1, 255 }, { 2, 0, 255 }, { 7, 7, 200 }, { 0, 7, 10 }, { 0, 1, 9 } };
		for (int[] p : pixels)
			image.setRGB(p[0], p[1], p[2] << 24 | 0xFFFFFF);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		// Opens a new stream on each call, because a stream can be read only once and a reload may
		// open the texture again.
		clouds = id -> new ByteArrayInputStream(png.toByteArray());
		reload(clouds);
	}

	private static void reload(ResourceManager manager)
	{
		// The renderer rebuilds its texture data from whatever manager is set here when resources
		// reload.
		Minecraft.getInstance().resourceManager = manager;
		Minecraft.getInstance().reloadResources();
	}

	private static ClientLevel level()
	{
		// Also stores the level as the client's level, which state() and the renderer read.
		return Minecraft.getInstance().level = new ClientLevel(Level.OVERWORLD, -64);
	}

	private static LevelRenderState state(Vec3 camera)
	{
		LevelRenderState state = new LevelRenderState();
		state.cameraRenderState.pos = camera;
		// Copied from the client level, so calling setGameTime before frame() changes the time the
		// renderer sees.
		state.gameTime = Minecraft.getInstance().level.getGameTime();
		state.cloudColor = -1;
		return state;
	}

	// One frame through the mod's cloud hook, camera at y 100 under clouds at 192.33, range 4 chunks
	private static RenderCloudsEvent frame()
	{
		PASSES.clear();
		Vec3 camera = new Vec3(6, 100, 2);
		// post returns the event it was given, so callers can check whether the mod cancelled
		// vanilla clouds.
		return NeoForge.EVENT_BUS.post(new RenderCloudsEvent(state(camera), camera, CloudStatus.FANCY, -1, 192.33f, 4, new Matrix4f()));
	}

	private static float relativeBottomY(RenderPass pass)
	{
		// Reads the float at byte 20 of the CloudInfo uniform, which the tests treat as the
		// layer's bottom relative to the camera: a layer at 668 with the camera at 100 gives 568.
		return ((GpuBuffer) pass.uniforms.get("CloudInfo")).data.getFloat(20);
	}

	@Test
	void frameFromReloadToDraw()
	{
		ClientLevel level = level();
		// Cancelled means the override handled the frame instead of vanilla clouds.
		assertTrue(frame().isCanceled());
		assertEquals(1, PASSES.size(), "just after arriving, the overworld layers are faded out and only the override draws");
		level.setGameTime(100);
		frame();
		// Four overworld layers farthest first (668, 603, 388 and 348 high), then the override; no Skylands-only layer
		assertEquals(List.of(568, 503, 288, 248, 92), PASSES.stream().map(p -> Math.round(relativeBottomY(p))).toList());
		// Byte 76 of the first pass's DynamicTransforms is read as the alpha modifier; at game
		// time 100 it has faded fully in to 1.
		assertEquals(1, ((GpuBufferSlice) PASSES.get(0).uniforms.get("DynamicTransforms")).buffer().data.getFloat(76), "alpha modifier");
		// Copied because the next frame() clears PASSES.
		List<RenderPass> first = List.copyOf(PASSES);
		frame();
		// Only the four overworld layers are compared; each must get a different info buffer from
		// the one in the previous frame.
		for (int i = 0; i < 4; i++)
			assertNotSame(first.get(i).uniforms.get("CloudInfo"), PASSES.get(i).uniforms.get("CloudInfo"), "endFrames moved the info buffer on");

		ModConfigSpec.BooleanValue setting = (ModConfigSpec.BooleanValue) RediscoveredConfig.CLIENT_SPEC.getValues().get("clouds.override_vanilla_clouds");
		// With the override off, the event stays uncancelled and only the four layers draw;
		// finally sets it back so later tests keep the override.
		setting.set(false);
		try
		{
			assertFalse(frame().isCanceled());
			assertEquals(4, PASSES.size());
		}
		finally
		{
			setting.set(true);
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	void reloadPacksEachPixelAndOneFailureDropsAll() throws Exception
	{
		// Reads the renderer's private static map of packed texture data by reflection.
		Field field = FluffyCloudRenderer.class.getDeclaredField("textureData");
		field.setAccessible(true);
		int[] cells = new int[64];
		// The cell index is x + 8 * y and the value is alpha << 4 plus one low bit for each side
		// whose wrapped neighbour has alpha 0; bit 8 is west and bit 2 is east, from the wraps
		// below.
		cells[1 + 8] = 255 << 4 | 1 | 2 | 4; // west neighbour has alpha 9: not empty
		cells[2] = 255 << 4 | 1 | 2 | 4 | 8; // north wraps to (2,7)
		cells[7 + 56] = 200 << 4 | 1 | 4 | 8; // east wraps to (0,7), south to (7,0)
		cells[56] = 10 << 4 | 1 | 2 | 4; // west wraps to (7,7); (0,1) with alpha 9 stays 0
		Map<FluffyCloudRenderer.TextureState, FluffyCloudRenderer.TextureData> data = (Map<FluffyCloudRenderer.TextureState, FluffyCloudRenderer.TextureData>) field.get(null);
		assertArrayEquals(cells, data.get(FluffyCloudRenderer.TextureState.FLUFFY_LEGACY).cells());

		level().setGameTime(100);
		EnvironmentHooks.getOverworldBiasFromTime();
		Minecraft.getInstance().level.setGameTime(200);
		// Every minecraft-namespace texture fails to load, so the reload fails partway through.
		reload(id ->
		{
			if (id.getNamespace().equals("minecraft"))
				throw new FileNotFoundException(id.toString());
			return clouds.open(id);
		});
		try
		{
			frame();
			// No passes at all: one failed texture leaves the renderer with no cloud data.
			assertEquals(List.of(), PASSES);
		}
		finally
		{
			// Restored in finally, so a failed assertion still leaves later tests with the working
			// texture.
			reload(clouds);
		}
		frame();
		assertEquals(5, PASSES.size());
	}

	// The override layer's faces as "x,z,DIRECTION" with " inside" or " top" for the flags
	private static List<String> overrideFaces(double cameraY, CloudStatus status)
	{
		PASSES.clear();
		Vec3 camera = new Vec3(6, cameraY, 2);
		// Height 192 and range 1 make the override the only pass, so pass 0 holds the faces.
		FluffyCloudRenderer.renderCloudOverride(state(camera), camera, status, -1, 192, 1, new Matrix4f());
		ByteBuffer faces = ((GpuBuffer) PASSES.get(0).uniforms.get("CloudFaces")).data;
		List<String> list = new ArrayList<>();
		// Steps 6 through the first draw's count for each face and reads three bytes at each step.
		for (int i = 0; i < PASSES.get(0).draws.get(0)[2]; i += 6)
		{
			int flags = faces.get(i + 2) & 0xFF;
			// x = byte * 2 + bit 7 and z = byte * 2 + bit 6, and the low three bits are the
			// Direction ordinal; bytes are signed, so -1 with bit 7 set gives -2 + 1 = -1.
			list.add((faces.get(i) * 2 + (flags >> 7)) + "," + (faces.get(i + 1) * 2 + (flags >> 6 & 1)) + "," + Direction.values()[flags & 7]
				+ ((flags & 0x10) != 0 ? " inside" : "") + ((flags & 0x20) != 0 ? " top" : ""));
		}
		return list;
	}

	@Test
	void meshHoldsTheFacesTheCameraCalls()
	{
		level();
		frame(); // at range 4: the first face buffer below is a new, smaller one and must be filled
		// Cells around the camera's cell (0,0): (0,-1) is (0,7), (-1,-1) is (7,7), (1,1) and (2,0)
		assertEquals(List.of("0,-1,DOWN", "0,-1,SOUTH", "-1,-1,DOWN", "-1,-1,SOUTH", "1,1,DOWN", "1,1,NORTH", "2,0,DOWN", "2,0,WEST"),
			overrideFaces(150, CloudStatus.FANCY));
		// From above the layer, the same cells show UP faces where the view from below showed DOWN
		// faces.
		assertEquals(List.of("0,-1,UP", "0,-1,SOUTH", "-1,-1,UP", "-1,-1,SOUTH", "1,1,UP", "1,1,NORTH", "2,0,UP", "2,0,WEST"),
			overrideFaces(250, CloudStatus.FANCY));
		// At 194 the camera is inside the layer, so cells also get faces flagged inside, 30 faces
		// in all.
		List<String> inside = overrideFaces(194, CloudStatus.FANCY);
		assertEquals(List.of("1,1,UP", "1,1,DOWN", "1,1,NORTH", "1,1,DOWN inside", "1,1,UP inside", "1,1,NORTH inside", "1,1,SOUTH inside",
			"1,1,WEST inside", "1,1,EAST inside", "2,0,UP", "2,0,DOWN", "2,0,WEST"), inside.subList(18, 30));
		assertEquals(30, inside.size());
		// FAST clouds keep one DOWN face per cell, each flagged top.
		assertEquals(List.of("0,-1,DOWN top", "-1,-1,DOWN top", "1,1,DOWN top", "2,0,DOWN top"), overrideFaces(150, CloudStatus.FAST));
	}
}
