package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.gui.HyperionConfigGui;
import com.norrevex.hyperioncraft.handler.ConfigHandler;

import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.common.FMLLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.common.config.Configuration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.lwjgl.input.Keyboard;

import standin.Host;

/**
 * The config handler's fields are static, so each test points it at a temp file and restores it
 * afterwards.
 */
class ConfigTest extends HostTest {
	@TempDir
	File dir;
	private Configuration loaded;

	@BeforeEach
	void keep() {
		loaded = ConfigHandler.config;
	}

	@AfterEach
	void restore() {
		// Later tests rely on range 5 and messages on, so these are put back.
		ConfigHandler.config = loaded;
		ConfigHandler.checkpointRange = 5;
		ConfigHandler.enableRespawnMessage = true;
	}

	private String start(String fileText) throws Exception {
		File file = new File(dir, "config/hyperioncraft.cfg");
		// Null text means no file exists, as on a first start.
		if (fileText != null) {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), fileText.getBytes(StandardCharsets.UTF_8));
		}
		// Cleared before init so no config from an earlier test carries over.
		ConfigHandler.config = null;
		ConfigHandler.init(file);
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Raw text in the config's own format, so invalid values can be written.
	 */
	private static String file(String range, String message) {
		return "general {\n    I:\"Checkpoint Range\"=" + range + "\n    B:\"Enable Respawn Message\"=" + message + "\n}\n";
	}

	@Test
	void aFirstStartWritesTheDefaults() throws Exception {
		String written = start(null);
		assertTrue(written.contains("general {"));
		assertTrue(written.contains("I:\"Checkpoint Range\"=5"));
		assertTrue(written.contains("B:\"Enable Respawn Message\"=true"));
		assertTrue(written.contains("# Set the range where the New-U Station can set players spawn"));
		assertEquals(5, ConfigHandler.checkpointRange);
		assertTrue(ConfigHandler.enableRespawnMessage);
	}

	@Test
	void valuesAreReadBackAndTheRangeIsClampedAtBothEnds() throws Exception {
		start(file("12", "false"));
		assertEquals(12, ConfigHandler.checkpointRange);
		assertFalse(ConfigHandler.enableRespawnMessage);
		start(file("0", "true"));
		// The range is clamped to 1..20, so 0 reads as 1 and 50 reads as 20.
		assertEquals(1, ConfigHandler.checkpointRange);
		start(file("50", "true"));
		assertEquals(20, ConfigHandler.checkpointRange);
		// Unparsable values fall back to the defaults, and the default range is written back to
		// the file.
		String written = start(file("abc", "maybe"));
		assertEquals(5, ConfigHandler.checkpointRange);
		assertTrue(ConfigHandler.enableRespawnMessage);
		assertTrue(written.contains("I:\"Checkpoint Range\"=5"));
	}

	@Test
	void anUnreadableFileIsSetAsideLoggedAndWrittenAgainWithTheDefaults() throws Exception {
		String written = start("general {\n    this is no config line @@@\n}\n");
		assertTrue(FMLLog.records.stream().anyMatch(r -> r.contains("hyperioncraft.cfg.errored")));
		assertEquals(5, ConfigHandler.checkpointRange);
		assertTrue(ConfigHandler.enableRespawnMessage);
		assertTrue(written.contains("I:\"Checkpoint Range\"=5"));
		assertTrue(written.contains("B:\"Enable Respawn Message\"=true"));
		String setAside = new String(Files.readAllBytes(new File(dir, "config/hyperioncraft.cfg.errored").toPath()), StandardCharsets.UTF_8);
		// The bad line is kept in the set-aside copy and not lost.
		assertTrue(setAside.contains("this is no config line @@@"));
	}

	@Test
	void aRangeChangedOnTheConfigScreenTakesEffectAndIsSaved() throws Exception {
		GuiConfig screen = assertInstanceOf(HyperionConfigGui.class, Host.openConfigScreen());
		assertEquals("Checkpoint Range", screen.configElements.get(0).getName());
		// Click the first entry and erase its one-digit default 5, then type 9.
		Host.click(screen.entries.get(0).xPosition + 2, screen.entries.get(0).yPosition + 2);
		Host.key('\b', Keyboard.KEY_BACK);
		Host.type("9");
		// This clicks the button centred 25 pixels above the screen's bottom edge.
		Host.click(Host.client.field_71462_r.field_146294_l / 2, Host.client.field_71462_r.field_146295_m - 25);
		assertEquals(9, ConfigHandler.checkpointRange);
		// No start() here, so the file is the one under the game directory, not the temp one.
		String saved = new String(Files.readAllBytes(new File(Host.gameDir, "config/hyperioncraft.cfg").toPath()), StandardCharsets.UTF_8);
		assertTrue(saved.contains("I:\"Checkpoint Range\"=9"));
	}
}
