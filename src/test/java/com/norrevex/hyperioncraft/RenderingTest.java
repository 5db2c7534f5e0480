/*
 * Checks what the mod's renderers draw: AdvancedModelLoader.drawn records the model groups and the
 * texture manager's bound list records the textures. The station test drives a station through its
 * states with a second player and a redstone source. The item test runs both block item renderers
 * through every render type. The last test scans the main sources for resource names and chat keys
 * and checks that each one resolves. Every draw must leave GL11.matrixDepth at 0.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.init.ModBlocks;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.AdvancedModelLoader;

import org.junit.jupiter.api.Test;

import org.lwjgl.opengl.GL11;

import standin.Host;

class RenderingTest extends HostTest {
	/**
	 * The group lists are compared in order, so they fix the draw order of each pose: DOWN draws
	 * BodyLight second, RISING draws it last, and UP_OR_OPEN draws Top twice. With ten entries,
	 * UP_OR_OPEN.size() is also the index of the texture path that render appends.
	 */
	private static final List<String> DOWN = Arrays.asList("BodyTop", "BodyLight", "DoorLeft", "DoorRight", "DoorLeftTop", "DoorRightTop", "AntennaTop", "AntennaBottom", "Top");
	private static final List<String> RISING = Arrays.asList("BodyTop", "DoorLeft", "DoorRight", "DoorLeftTop", "DoorRightTop", "AntennaTop", "AntennaBottom", "Top", "BodyLight");
	private static final List<String> UP_OR_OPEN = Arrays.asList("BodyTop", "DoorLeftTop", "DoorRightTop", "Top", "DoorLeft", "DoorRight", "AntennaTop", "AntennaBottom", "Top", "BodyLight");

	/** Draws the client's tile at x, 64, z and gives the model groups drawn and the last texture's path. */
	private List<String> render(int x, int z) {
		TileEntity tile = client().field_71441_e.func_147438_o(x, 64, z);
		AdvancedModelLoader.drawn.clear();
		client().func_110434_K().bound.clear();
		ClientRegistry.getRenderer(tile).func_147500_a(tile, 1, 2, 3, 0);
		assertEquals(0, GL11.matrixDepth);
		List<String> drawn = new ArrayList<String>(AdvancedModelLoader.drawn);
		// The appended path is bound's first entry; bound was cleared above, so it is the first
		// texture bound during this draw.
		drawn.add(client().func_110434_K().bound.get(0).path);
		return drawn;
	}

	private static List<String> with(List<String> groups, String texture) {
		List<String> all = new ArrayList<String>(groups);
		all.add("textures/blocks/" + texture + ".png");
		return all;
	}

	@Test
	void theStationIsDrawnInThePoseOfItsStateWithTheTextureOfItsPower() {
		Host.setCreative(alice, true);
		placeStation(10, 64, 10);
		Host.tick(1);
		assertEquals(with(DOWN, "checkpointModelTextureBlue"), render(10, 10));
		EntityPlayerMP bob = Host.login("Bob", false);
		// Bob stands 2.5 blocks past the station's corner in z, within binding range; two ticks
		// later the station is rising, and after twenty more it is up.
		Host.move(bob, 10.5, 64, 12.5, 0);
		Host.tick(2);
		assertEquals(with(RISING, "checkpointModelTextureBlue"), render(10, 10));
		Host.tick(20);
		assertEquals(with(UP_OR_OPEN, "checkpointModelTextureBlue"), render(10, 10));
		Host.respawn(bob);
		Host.tick(20);
		assertEquals(with(UP_OR_OPEN, "checkpointModelTextureBlue"), render(10, 10));
		// The block at 11, 64, 10 powers the station, as in StationTest's redstone test, and the
		// texture turns red; index 10 is the texture that follows the ten groups.
		place(alice, 11, 64, 10, Blocks.field_150451_bX, 0);
		assertEquals("textures/blocks/checkpointModelTextureRed.png", render(10, 10).get(UP_OR_OPEN.size()));

		place(alice, 40, 64, 10, ModBlocks.fastTravel, 0);
		// For the fast-travel tile, entries 10 to 16 are the hologram groups and entry 17 is the
		// first bound texture; the second bound texture is the hologram's.
		List<String> hologram = render(40, 10).subList(UP_OR_OPEN.size(), UP_OR_OPEN.size() + 8);
		assertEquals(Arrays.asList("Sphere001", "Plane001", "Plane001", "Plane002", "Plane002", "Plane003", "Plane003", "textures/blocks/checkpointModelTextureBlue.png"), hologram);
		assertEquals("textures/blocks/fastTravelHologram.png", client().func_110434_K().bound.get(1).path);
	}

	@Test
	void theItemRenderersDrawInEveryContextButTheMap() {
		for (Block block : new Block[] { ModBlocks.checkpoint, ModBlocks.fastTravel }) {
			IItemRenderer renderer = MinecraftForgeClient.itemRenderers.get(Item.func_150898_a(block));
			for (IItemRenderer.ItemRenderType type : IItemRenderer.ItemRenderType.values()) {
				AdvancedModelLoader.drawn.clear();
				renderer.renderItem(type, new ItemStack(block));
				assertEquals(0, GL11.matrixDepth);
				// Every render type draws at least one group except FIRST_PERSON_MAP, which must
				// draw none.
				assertEquals(type == IItemRenderer.ItemRenderType.FIRST_PERSON_MAP, AdvancedModelLoader.drawn.isEmpty(), block + " " + type);
			}
		}
	}

	@Test
	void everyResourceTheModNamesIsInItsAssets() throws IOException {
		// Only ResourceLocation calls with two string literals match, and only chat keys made of
		// lower-case letters; src/main/java is read relative to the working directory.
		Pattern location = Pattern.compile("ResourceLocation\\(\"hyperioncraft\", \"([^\"]+)\"\\)");
		Pattern chat = Pattern.compile("\"(chat\\.hyperioncraft:[a-z]+\\.name)\"");
		try (Stream<Path> sources = Files.walk(Paths.get("src/main/java"))) {
			for (Path source : (Iterable<Path>) sources.filter(Files::isRegularFile)::iterator) {
				String code = new String(Files.readAllBytes(source), StandardCharsets.UTF_8);
				for (Matcher m = location.matcher(code); m.find();)
					assertNotNull(getClass().getResource("/assets/hyperioncraft/" + m.group(1)), m.group(1));
				// A key that translates to itself counts as having no translation.
				for (Matcher m = chat.matcher(code); m.find();)
					assertNotEquals(m.group(1), StatCollector.translateToLocal(m.group(1)));
			}
		}
		assertTrue(client().func_110434_K().missing.isEmpty(), "missing " + client().func_110434_K().missing);
		String sounds = new String(Files.readAllBytes(Paths.get("src/main/resources/assets/hyperioncraft/sounds.json")), StandardCharsets.UTF_8);
		// sounds.json must define "silent" and "1" to "52"; RespawnTest plays "hyperioncraft:"
		// plus the quote's index plus one, so the numbered sounds follow the quotes.
		for (int i = 0; i <= 52; i++) assertTrue(sounds.contains("\"" + (i == 0 ? "silent" : String.valueOf(i)) + "\": {"), "sound " + i);
		assertNotNull(getClass().getResource("/assets/hyperioncraft/sounds/silent.ogg"));
	}
}
