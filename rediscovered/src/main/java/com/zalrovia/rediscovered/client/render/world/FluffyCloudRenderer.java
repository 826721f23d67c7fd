package com.zalrovia.rediscovered.client.render.world;

import com.zalrovia.rediscovered.RediscoveredConfig;
import com.zalrovia.rediscovered.RediscoveredMod;
import com.zalrovia.rediscovered.client.render.RediscoveredRenderPipelines;
import com.zalrovia.rediscovered.registry.RediscoveredDimensions;
import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.buffers.Std140Builder;
import com.mojang.blaze3d.buffers.Std140SizeCalculator;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MappableRingBuffer;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class FluffyCloudRenderer implements AutoCloseable
{
	/**
	 * This size must match the order of puts in renderClouds: vec4, vec3, vec3.
	 */
	private static final int UBO_SIZE = new Std140SizeCalculator().putVec4().putVec3().putVec3().get();
	public static final float VANILLA_CLOUD_HEIGHT_PARITY = -195.67f;
	private static final List<FluffyCloudRenderer> RENDERERS = new ArrayList<>(List.of(
		// Fluffy Vanilla
		new FluffyCloudRenderer(-30, 280, -60, 0.2f, 1, TextureState.FLUFFY_VANILLA, 
			Map.of(Level.OVERWORLD, FadeState.RIDING_DRAGON_NEAR_TRANSITION), RenderLocation.BOTH),
		// Fluffy Legacy
		new FluffyCloudRenderer(30, 215, 60, 0.04f, 0.8f, TextureState.FLUFFY_LEGACY, 
			Map.of(Level.OVERWORLD, FadeState.RIDING_DRAGON_NEAR_TRANSITION), RenderLocation.BOTH),
		new FluffyCloudRenderer(0, 0, 0, 0.03f, 1, TextureState.FLUFFY_LEGACY, 
			Map.of(Level.OVERWORLD, FadeState.RIDING_DRAGON_NEAR_TRANSITION), RenderLocation.BOTH),
		new FluffyCloudRenderer(-80, -40, 120, 0.04f, 1, TextureState.FLUFFY_VANILLA, 
			Map.of(Level.OVERWORLD, FadeState.RIDING_DRAGON_NEAR_TRANSITION), RenderLocation.BOTH),
		// Vanilla Fading In
		new FluffyCloudRenderer(0, VANILLA_CLOUD_HEIGHT_PARITY, 0, 0.03f, 1, TextureState.VANILLA, 
			Map.of(RediscoveredDimensions.skylandsKey(), FadeState.NEAR_VOID_FADE_IN), RenderLocation.SKYLANDS),
		// Fluffy Vanilla Fading Out
		new FluffyCloudRenderer(0, -195.77f, 0, 0.03f, 1, TextureState.FLUFFY_VANILLA, 
			Map.of(RediscoveredDimensions.skylandsKey(), FadeState.NEAR_VOID_FADE_OUT), RenderLocation.SKYLANDS)
	));
	
	/**
	 * This layer is not in RENDERERS. It follows the vanilla cloud height and never drops toward
	 * the void.
	 */
	private static final FluffyCloudRenderer VANILLA_OVERRIDE = new FluffyCloudRenderer(0, 0, 0, 0.03f, 1, TextureState.FLUFFY_VANILLA,
		Map.of(), RenderLocation.OVERWORLD) {

		@Override
		public float getHeight(float defaultHeight, Vec3 camPosition) {
			return defaultHeight;
		}
	};
	
	private final float xOffset;
	private final float yHeight;
	private final float zOffset;
	private final float speedModifier;
	private final float brightness;
	private final TextureState textureState;
	private final Map<ResourceKey<Level>,FadeState> fadeState;
	public final RenderLocation renderLocation;
	

	// The map of texture states to data
	private static EnumMap<TextureState, TextureData> textureData = new EnumMap<>(TextureState.class);

	// Render state
	private int prevCellX = Integer.MIN_VALUE;
	private int prevCellZ = Integer.MIN_VALUE;
	private RelativeCameraPos prevRelativeCameraPos = RelativeCameraPos.INSIDE;
	@Nullable
	private CloudStatus prevCloudStatus;
	private int quadCount = 0;
	
	@Nullable
	private MappableRingBuffer cloudInfo;
	@Nullable
	private MappableRingBuffer cloudFaces;

	// Needs rebuild causes all frames to be rebuilt
	private boolean needsRebuild = true;

	/**
	 * @param xOffset Blocks to offset along x axis before repeating
	 * @param yHeight Constant offset to move the cloud to
	 * @param zOffset Blocks to offset along z axis before repeating
	 * @param speedModifier Speed modifier to control the movement of the clouds
	 */
	public FluffyCloudRenderer(float xOffset, float yHeight, float zOffset, float speedModifier, float brightness,
		TextureState textureState, Map<ResourceKey<Level>,FadeState> fadeState, RenderLocation renderLocation)
	{
		this.xOffset = xOffset;
		this.yHeight = yHeight;
		this.zOffset = zOffset;
		this.speedModifier = speedModifier;
		this.brightness = brightness;
		this.textureState = textureState;
		this.fadeState = fadeState;
		this.renderLocation = renderLocation;
	}

	/**
	 * Where the cloud texture is located
	 */
	enum TextureState {
		// Our texture sets
		FLUFFY_VANILLA(RediscoveredMod.locate("textures/environment/cloud_screen.png"), RediscoveredMod.locate("textures/environment/fluff.png")),
		FLUFFY_LEGACY(RediscoveredMod.locate("textures/environment/cloud_screen_legacy.png"), RediscoveredMod.locate("textures/environment/fluff.png")),
		// Vanilla textures
		VANILLA(Identifier.withDefaultNamespace("textures/environment/clouds.png"), RediscoveredMod.locate("textures/environment/flat.png"));
		final Identifier texture;
		final Identifier fluff;

		TextureState(Identifier texture, Identifier fluff) { this.texture = texture; this.fluff = fluff; }
	}
	
	/**
	 * Fade state management
	 */
	enum FadeState {
		NOOP {
			@Override float getAlpha(Vec3 camPos, float y) {
				return 1;
			}
		},
		NEAR_VOID_FADE_OUT {
			@Override float getAlpha(Vec3 camPos, float y) {
				// This is the complement of NEAR_VOID_FADE_IN, so the two Skylands layers
				// cross-fade with a total alpha of 1.
				return 1 - NEAR_VOID_FADE_IN.getAlpha(camPos, y);
			}
		},
		NEAR_VOID_FADE_IN {
			@Override float getAlpha(Vec3 camPos, float y) {
				// Alpha grows from 0 at y = 0 to 1 at y = -40. For example, y = -20 gives 0.5.
				if (camPos.y <= 0)
					return Math.clamp((float) -camPos.y / 40f, 0, 1);
				return 0;
			}
		},
		RIDING_DRAGON_NEAR_TRANSITION {
			@Override float getAlpha(Vec3 camPos, float y) {
				// Alpha here depends only on time, not on the camera.
				return EnvironmentHooks.getOverworldBiasFromTime();
			}
		};

		/**
		 * Returns alpha where 1 is rendered, 0 is not
		 */
		abstract float getAlpha(Vec3 camPos, float y);
	}

	/**
	 * What dimensions this >texture< can render in
	 */
	public enum RenderLocation implements Predicate<ResourceKey<Level>> {
		SKYLANDS {
			@Override
			public boolean test(ResourceKey<Level> dimension) {
				return dimension == RediscoveredDimensions.skylandsKey();
			}
		}, OVERWORLD {
			@Override
			public boolean test(ResourceKey<Level> dimension) {
				return dimension == Level.OVERWORLD;
			}
		}, BOTH {
			@Override
			public boolean test(ResourceKey<Level> dimension) {
				return SKYLANDS.test(dimension) || OVERWORLD.test(dimension);
			}
		}
	}

	public static class ReloadListener extends SimplePreparableReloadListener<EnumMap<TextureState, TextureData>>
	{
		@Override
		protected EnumMap<TextureState, TextureData> prepare(ResourceManager manager, ProfilerFiller profiler)
		{
			try
			{
				EnumMap<TextureState, TextureData> map = new EnumMap<>(TextureState.class);
				for (TextureState state : TextureState.values())
				{
					// One failed texture fails the whole reload. The empty map returned then makes
					// every layer's renderClouds return false.
					try (InputStream input = manager.open(state.texture); NativeImage texture = NativeImage.read(input))
					{
						int width = texture.getWidth();
						int height = texture.getHeight();
						// Texture cells are processed into ints with the following bits
						// [0] Empty north
						// [1] Empty east
						// [2] Empty south
						// [3] Empty west
						// [4+] Alpha
						// Empty north means that we should render the north side of this face
						int[] cells = new int[width * height];
						for (int y = 0; y < height; y++)
						{
							for (int x = 0; x < width; x++)
							{
								int color = texture.getPixel(x, y);
								int alpha = ARGB.alpha(color);
								// Cells with alpha under 10 are left out. A neighbour only counts
								// as empty at alpha 0, so a neighbour with alpha 1-9 is not drawn
								// and also hides the side face next to it.
								if (alpha < 10)
								{
									cells[x + (y * width)] = 0;
								}
								else
								{
									// Neighbours wrap around the texture edges
									boolean north = isNeighborEmpty(texture.getPixel(x, Math.floorMod(y - 1, height)));
									boolean east = isNeighborEmpty(texture.getPixel(Math.floorMod(x + 1, width), y));
									boolean south = isNeighborEmpty(texture.getPixel(x, Math.floorMod(y + 1, height)));
									boolean west = isNeighborEmpty(texture.getPixel(Math.floorMod(x - 1, width), y));
									cells[x + (y * width)] = packCellData(alpha, north, east, south, west);
								}
							}
						}
						map.put(state, new TextureData(cells, width, height));
					}
				}
				return map;
			}
			catch (IOException ex)
			{
				RediscoveredMod.LOGGER.error("Failed to load cloud texture", ex);
				return new EnumMap<>(TextureState.class);
			}
		}

		@Override
		protected void apply(EnumMap<TextureState, TextureData> preparations, ResourceManager manager, ProfilerFiller profiler)
		{
			FluffyCloudRenderer.textureData = preparations;
			// The cell data has changed, so every layer in RENDERERS and the override must rebuild
			// its mesh on the next frame.
			RENDERERS.forEach(f -> f.needsRebuild = true);
			VANILLA_OVERRIDE.needsRebuild = true;
		}
	}

	/**
	 * Packs one texture cell: alpha goes above bit 4 and the four empty-neighbour flags take bits
	 * 0-3. Example: alpha 255 with north and west empty gives 255 << 4 | 1 | 8 = 4089. Any drawn
	 * cell has alpha of at least 10, so its value is at least 160 and never 0.
	 */
	private static int packCellData(int alpha, boolean north, boolean east, boolean south, boolean west)
	{
		return alpha << 4 | (north ? NORTH_MASK : 0) | (east ? EAST_MASK : 0) | (south ? SOUTH_MASK : 0) | (west ? WEST_MASK : 0);
	}

	private static boolean isNeighborEmpty(int neighbor)
	{
		return ARGB.alpha(neighbor) == 0;
	}

	private static int getAlpha(int cellData)
	{
		return cellData >> 4;
	}

	private static boolean isNorthEmpty(int cellData)
	{
		return (cellData & NORTH_MASK) == NORTH_MASK;
	}

	private static boolean isEastEmpty(int cellData)
	{
		return (cellData & EAST_MASK) == EAST_MASK;
	}

	private static boolean isSouthEmpty(int cellData)
	{
		return (cellData & SOUTH_MASK) == SOUTH_MASK;
	}

	private static boolean isWestEmpty(int cellData)
	{
		return (cellData & WEST_MASK) == WEST_MASK;
	}

	/**
	 * cells is width * height long, indexed as x + y * width.
	 */
	record TextureData(int[] cells, int width, int height) {}

	/**
	 * If we were in the space between the skylands and the overworld last frame
	 */
	private static boolean wasInMiddle = false;

	/**
	 * @param levelRenderState The level render state
	 * @param camPosition The position of the camera
	 * @param cloudStatus The global cloud status
	 * @param cloudColor The color of the cloud as ARGB
	 * @param cloudHeight The height at which the clouds should be
	 * @param cloudRange The range of the cloud (in chunks)
	 * @param modelViewMatrix The model view matrix
	 * @return If any clouds were rendered
	 */
	public static boolean renderLayers(LevelRenderState levelRenderState, Vec3 camPosition, CloudStatus cloudStatus, int cloudColor,
		float cloudHeight, float heightOffset, int cloudRange, Matrix4fc modelViewMatrix)
	{
		double camY = camPosition.y();
		boolean inMiddle = camY < 200 && camY > 15;

		// Render the layers furthest from the camera first
		RENDERERS.sort((o1, o2) ->
			Double.compare(
				Math.abs(camY - (o2.yHeight + heightOffset)),
				Math.abs(camY - (o1.yHeight + heightOffset))
			)
		);
		
		AtomicBoolean shouldRender = new AtomicBoolean(false);
		
		for (FluffyCloudRenderer r : RENDERERS)
		{
			if (r.renderClouds(levelRenderState, camPosition, cloudStatus, cloudColor, cloudHeight, heightOffset, cloudRange, modelViewMatrix))
				shouldRender.set(true);
		}
		// Update wasInMiddle
		wasInMiddle = inMiddle;
		return shouldRender.get();
	}

	/**
	 * Renders the replacement for the vanilla clouds if enabled in the config
	 * @param levelRenderState The level state
	 * @param camPosition The current camera position
	 * @param cloudStatus The cloud status, used to select fast or fancy rendering
	 * @param cloudColor The cloud color as an argb int
	 * @param cloudHeight The height of the clouds
	 * @param cloudRange The render range
	 * @param modelViewMatrix The model view matrix
	 * @return true if the override is enabled
	 */
	public static boolean renderCloudOverride(LevelRenderState levelRenderState, Vec3 camPosition, CloudStatus cloudStatus, int cloudColor,
		float cloudHeight, int cloudRange, Matrix4fc modelViewMatrix)
	{
		if (RediscoveredConfig.CLIENT.overrideVanillaClouds())
		{
			VANILLA_OVERRIDE.renderClouds(levelRenderState, camPosition, cloudStatus, cloudColor, cloudHeight, 0, cloudRange, modelViewMatrix);
			return true;
		}
		return false;
	}

	/**
	 * This version ignores defaultHeight and uses yHeight, so the layer height comes from yHeight
	 * plus heightOffset. Only VANILLA_OVERRIDE follows the given height.
	 */
	public float getHeight(float defaultHeight, Vec3 camPosition)
	{
		float height;
		// The min y (doesn't care about unload height)
		int minY = mc().level.getMinY();
		int voidDamageStart = minY - 63;
		// Once the camera drops below that point, the clouds drop along with it
		if (camPosition.y < voidDamageStart)
		{
			// Drop it
			height = yHeight - ((float)voidDamageStart - (float)camPosition.y);
		}
		else
		{
			height = yHeight;
		}
		return height;
	}

	// Calculate how big the faces buffer needs to be based on the cloud distance
	private static int getSizeForCloudDistance(int radiusCells)
	{
		final int maxFacesPerCell = 6;
		// Max cells = half the cells of the square around the radius
		int maxCells = ((radiusCells + 1) * 2) * ((radiusCells + 1) * 2) / 2;
		// The 3 * 3 * 6 extra faces cover the interior faces that buildExtrudedCell adds for the
		// 3x3 cells around the camera.
		int maxFaces = maxCells * maxFacesPerCell + 3 * 3 * maxFacesPerCell;
		return maxFaces * VERTEX_SIZE;
	}

	public boolean renderClouds(LevelRenderState levelRenderState, Vec3 camPosition, CloudStatus cloudStatus, int cloudColor, float bottomY,
		float heightOffset, int range, Matrix4fc modelViewMatrix)
	{
		ResourceKey<Level> dimension = mc().level.dimension();
		TextureData texture = textureData.get(textureState);
		// This returns false without drawing when the texture failed to load or the dimension is
		// not in renderLocation.
		if (texture == null || !renderLocation.test(dimension))
			return false;

		// Update the bottom y from the layer height
		bottomY = getHeight(bottomY, camPosition) + heightOffset;
		
		// Alpha modifier
		float alphaMod = fadeState.getOrDefault(dimension, FadeState.NOOP).getAlpha(camPosition, bottomY);
		// If we're completely transparent, render nothing
		if (alphaMod <= 0)
			return false;

		// Calculate camera position info
		Vec3 cameraPosition = levelRenderState.cameraRenderState.pos;
		// Color from render state
		int color = levelRenderState.cloudColor;
		// Size of a cloud cell
		float cellWidth = 12.0F;
		float cellHeight = 4.0F;
		// Render radius in blocks
		int radiusBlocks = range * 16;
		// Number of cells to render
		int radiusCells = Mth.ceil(radiusBlocks / cellWidth);
		// Size of the faces buffer in bytes
		int facesBufferSize = getSizeForCloudDistance(radiusCells);

		if (cloudInfo == null)
			cloudInfo = new MappableRingBuffer(() -> "Fluffy Cloud Info", 130, UBO_SIZE);
		// Always recreate faces if it changes size
		if (cloudFaces == null || cloudFaces.currentBuffer().size() != facesBufferSize)
		{
			if (cloudFaces != null)
				cloudFaces.close();
			cloudFaces = new MappableRingBuffer(() -> "Fluffy Cloud Faces", 258, facesBufferSize);
			needsRebuild = true;
		}
		// Check if we need to rebuild the cloud buffer
		float relativeBottomY = (float) (bottomY - cameraPosition.y);
		float relativeTopY = relativeBottomY + cellHeight;
		// Should be above, inside, or below
		RelativeCameraPos relativeCameraPos;
		// ABOVE means the whole layer, including its 4-block thickness, is below the camera.
		// Neither ABOVE nor BELOW means the camera is within the layer.
		if (relativeTopY < 0.0f)
		{
			relativeCameraPos = RelativeCameraPos.ABOVE;
		}
		else if (relativeBottomY > 0.0f)
		{
			relativeCameraPos = RelativeCameraPos.BELOW;
		}
		else
		{
			relativeCameraPos = RelativeCameraPos.INSIDE;
		}

		// Scroll position of the clouds
		float cloudOffset = (float) (levelRenderState.gameTime % ((long)texture.width * 400L))
			+ mc().getDeltaTracker().getGameTimeDeltaPartialTick(false);
		double cloudX = cameraPosition.x + xOffset + cloudOffset * (double)speedModifier;
		double cloudZ = cameraPosition.z + zOffset + 3.96F;
		// Texture size in world space
		double textureWidthBlocks = (double)texture.width * (double)cellWidth;
		double textureHeightBlocks = (double)texture.height * (double)cellWidth;
		// Wrap cloudX and cloudZ into the texture's size in blocks
		cloudX -= Mth.floor(cloudX / textureWidthBlocks) * textureWidthBlocks;
		cloudZ -= Mth.floor(cloudZ / textureHeightBlocks) * textureHeightBlocks;
		// Calculate cell position
		int cellX = Mth.floor(cloudX / cellWidth);
		int cellZ = Mth.floor(cloudZ / cellWidth);
		float xInCell = (float) (cloudX - cellX * cellWidth);
		float zInCell = (float) (cloudZ - cellZ * cellWidth);
		// If the user has fancy clouds selected or not (for normal 3d cloud rendering)
		boolean fancyClouds = cloudStatus == CloudStatus.FANCY;
		// The mesh is rebuilt only when the camera moves into another cell, crosses the layer, or
		// the cloud setting changes. Movement inside a cell is handled through the -xInCell and
		// -zInCell uniform.
		if (needsRebuild || cellX != prevCellX || cellZ != prevCellZ || relativeCameraPos != prevRelativeCameraPos || cloudStatus != prevCloudStatus)
		{
			needsRebuild = false;
			prevCellX = cellX;
			prevCellZ = cellZ;
			prevRelativeCameraPos = relativeCameraPos;
			prevCloudStatus = cloudStatus;
			// Build the mesh
			cloudFaces.rotate();
			try (GpuBuffer.MappedView view = RenderSystem.getDevice().createCommandEncoder().mapBuffer(cloudFaces.currentBuffer(), false, true))
			{
				buildMesh(relativeCameraPos, view.data(), cellX, cellZ, fancyClouds, radiusCells, texture);
				// Calculate quad count
				quadCount = view.data().position() / VERTEX_SIZE;
			}
		}

		// No quads to draw still counts as rendered.
		if (quadCount == 0)
			return true;

		// Write to the uniform
		try (GpuBuffer.MappedView view = RenderSystem.getDevice().createCommandEncoder().mapBuffer(cloudInfo.currentBuffer(), false, true))
		{
			// The layout must match UBO_SIZE: vec4 colour, vec3 offset, vec3 cell size.
			Std140Builder.intoBuffer(view.data())
				.putVec4(ARGB.vector4fFromARGB32(color))
				.putVec3(-xInCell, relativeBottomY, -zInCell)
				.putVec3(cellWidth, cellHeight, cellWidth);
		}

		// alphaMod is passed as the colour modulator's alpha, and that is how layers fade; the
		// layer's brightness scales its colour.
		GpuBufferSlice dynamicTransforms = RenderSystem.getDynamicUniforms()
			.writeTransform(RenderSystem.getModelViewMatrix(), new Vector4f(brightness, brightness, brightness, alphaMod), new Vector3f(), new Matrix4f());
		RenderSystem.AutoStorageIndexBuffer indices = RenderSystem.getSequentialBuffer(VertexFormat.Mode.QUADS);
		// The quad index buffer uses 6 indices per quad, two triangles each.
		GpuBuffer indexBuffer = indices.getBuffer(6 * quadCount);
		// Calculate render target
		RenderTarget mainRenderTarget = Minecraft.getInstance().getMainRenderTarget();
		GpuTextureView colorTexture = mainRenderTarget.getColorTextureView();
		GpuTextureView depthTexture = mainRenderTarget.getDepthTextureView();

		RenderPipeline renderPipeline = fancyClouds ? RediscoveredRenderPipelines.FLUFFY_CLOUDS : RediscoveredRenderPipelines.FLAT_FLUFFY_CLOUDS;
		TextureManager textureManager = Minecraft.getInstance().getTextureManager();
		AbstractTexture fluffTexture = textureManager.getTexture(textureState.fluff);

		try (RenderPass renderPass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(() -> "Fluffy Clouds", colorTexture, OptionalInt.empty(), depthTexture, OptionalDouble.empty()))
		{
			renderPass.setPipeline(renderPipeline);
			RenderSystem.bindDefaultUniforms(renderPass);
			renderPass.setUniform("DynamicTransforms", dynamicTransforms);
			renderPass.setIndexBuffer(indexBuffer, indices.type());
			renderPass.setUniform("CloudInfo", cloudInfo.currentBuffer());
			renderPass.setUniform("CloudFaces", cloudFaces.currentBuffer());
			renderPass.bindTexture("Sampler0", fluffTexture.getTextureView(), fluffTexture.getSampler());
			renderPass.drawIndexed(0, 0, 6 * quadCount, 1);
		}
		return true;
	}

	private void buildMesh(RelativeCameraPos relativePos, ByteBuffer faceBuffer, int centerCellX, int centerCellZ,
		boolean extrude, int radiusCells, TextureData texture)
	{
		final int[] cells = texture.cells;
		final int textureWidth = texture.width;
		final int textureHeight = texture.height;
		// Cells are visited in rings of growing |x| + |z|, so nearer cells are written first. A
		// ring can reach 2 * radiusCells, and the circle test below drops the corners that go past
		// the radius.
		for (int ring = 0; ring <= 2 * radiusCells; ring++)
		{
			for (int relativeCellX = -ring; relativeCellX <= ring; relativeCellX++)
			{
				int relativeCellZ = ring - Math.abs(relativeCellX);
				if (relativeCellZ < 0 || relativeCellZ > radiusCells)
					continue;
				if (relativeCellX * relativeCellX + relativeCellZ * relativeCellZ > radiusCells * radiusCells)
					continue;
				// The row with z == 0 is built only once, because -0 would add the same cell a
				// second time.
				if (relativeCellZ != 0)
					tryBuildCell(relativePos, faceBuffer, centerCellX, centerCellZ, extrude, relativeCellX, textureWidth, -relativeCellZ, textureHeight, cells);
				tryBuildCell(relativePos, faceBuffer, centerCellX, centerCellZ, extrude, relativeCellX, textureWidth, relativeCellZ, textureHeight, cells);
			}
		}
	}

	private void tryBuildCell(RelativeCameraPos relativePos, ByteBuffer faceBuffer, int cellX, int cellZ, boolean extrude, int relativeCellX,
		int textureWidth, int relativeCellZ, int textureHeight, int[] cells)
	{
		int indexX = Math.floorMod(cellX + relativeCellX, textureWidth);
		int indexY = Math.floorMod(cellZ + relativeCellZ, textureHeight);
		int cellData = cells[indexX + indexY * textureWidth];
		if (cellData == 0)
			return;
		if (extrude)
			buildExtrudedCell(relativePos, faceBuffer, relativeCellX, relativeCellZ, indexX, indexY, cellData);
		else
			buildFlatCell(faceBuffer, relativeCellX, relativeCellZ, indexX, indexY, cellData);
	}

	static final int FLAG_INSIDE_FACE = 0x10;
	static final int FLAG_USE_TOP_COLOR = 0x20;
	static final int VERTEX_SIZE = 6;
	static final byte NORTH_MASK = 0x1;
	static final byte EAST_MASK = 0x2;
	static final byte SOUTH_MASK = 0x4;
	static final byte WEST_MASK = 0x8;

	// Packs a face into 6 bytes: half of x, half of z, direction with flags and x/z parity bits, texture x, texture y, halved alpha
	private void encodeFace(ByteBuffer faceBuffer, int x, int z, Direction direction, int flags, int indexX, int indexY, int cellData)
	{
		// The direction value (0-5) fills bits 0-2, the flags fill bits 4-5, and bits 6-7 hold the
		// low bits of z and x. Because of this, a flag must not go above 0x20.
		int dirAndFlags = direction.get3DDataValue() | flags;
		dirAndFlags |= (x & 1) << 7;
		dirAndFlags |= (z & 1) << 6;
		// x and z are stored halved, with their low bits kept in dirAndFlags. Example: x = -5
		// gives x >> 1 = -3 and x & 1 = 1, and -3 * 2 + 1 = -5. Alpha is halved so 255 becomes
		// 127.
		faceBuffer.put((byte) (x >> 1))
			.put((byte) (z >> 1))
			.put((byte) dirAndFlags)
			.put((byte) indexX)
			.put((byte) indexY)
			.put((byte) (getAlpha(cellData) >> 1));
	}

	private void buildExtrudedCell(RelativeCameraPos relativePos, ByteBuffer faceBuffer, int x, int z, int indexX, int indexY, int cellData)
	{
		// The top face is drawn unless the camera is below, and the bottom face unless it is
		// above. From inside the layer, both are drawn.
		if (relativePos != RelativeCameraPos.BELOW)
		{
			encodeFace(faceBuffer, x, z, Direction.UP, 0, indexX, indexY, cellData);
		}
		if (relativePos != RelativeCameraPos.ABOVE)
		{
			encodeFace(faceBuffer, x, z, Direction.DOWN, 0, indexX, indexY, cellData);
		}
		// A side face is added only when its neighbour is empty and the face points back toward
		// the camera's cell. Cells in the camera's own row or column get no face on that axis.
		if (isNorthEmpty(cellData) && z > 0)
		{
			encodeFace(faceBuffer, x, z, Direction.NORTH, 0, indexX, indexY, cellData);
		}
		if (isSouthEmpty(cellData) && z < 0)
		{
			encodeFace(faceBuffer, x, z, Direction.SOUTH, 0, indexX, indexY, cellData);
		}
		if (isWestEmpty(cellData) && x > 0)
		{
			encodeFace(faceBuffer, x, z, Direction.WEST, 0, indexX, indexY, cellData);
		}
		if (isEastEmpty(cellData) && x < 0)
		{
			encodeFace(faceBuffer, x, z, Direction.EAST, 0, indexX, indexY, cellData);
		}
		// From inside the layer, the cells next to the camera also get all six faces drawn from
		// the inside, flagged with FLAG_INSIDE_FACE.
		boolean addInteriorFaces = relativePos == RelativeCameraPos.INSIDE && Math.abs(x) <= 1 && Math.abs(z) <= 1;
		if (addInteriorFaces)
		{
			for (Direction direction : Direction.values())
			{
				encodeFace(faceBuffer, x, z, direction, FLAG_INSIDE_FACE, indexX, indexY, cellData);
			}
		}
	}

	// Build a flat cell
	private void buildFlatCell(ByteBuffer faceBuffer, int x, int z, int indexX, int indexY, int cellData)
	{
		encodeFace(faceBuffer, x, z, Direction.DOWN, FLAG_USE_TOP_COLOR, indexX, indexY, cellData);
	}

	public static void endFrames()
	{
		for (FluffyCloudRenderer r : RENDERERS)
			r.endFrame();
		VANILLA_OVERRIDE.endFrame();
	}
	
	public void endFrame()
	{
		if (cloudInfo != null)
			cloudInfo.rotate();
	}

	@Override
	public void close() throws Exception
	{
		if (cloudInfo != null)
			cloudInfo.close();
		if (cloudFaces != null)
			cloudFaces.close();
	}
	
	/**
	 * This assumes mc().level is set. getHeight and renderClouds read it without a null check.
	 */
	private final static Minecraft mc() { return Minecraft.getInstance(); }

	// Determine whether the camera position is above, in, or below the cloud layer to select correct faces
	enum RelativeCameraPos
	{
		// If the player is above the clouds
		ABOVE,
		// If the player is in the clouds
		INSIDE,
		// If the player is below the clouds
		BELOW
	}
}
