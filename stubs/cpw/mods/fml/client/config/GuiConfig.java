// Stand-in for FML's GuiConfig: a screen with a text field for each config element; Done stores the fields into the elements and posts OnConfigChangedEvent with the mod id.
package cpw.mods.fml.client.config;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

public class GuiConfig extends GuiScreen {
	public static final int DONE_ID = 2000;
	public final GuiScreen parentScreen;
	public final List<IConfigElement> configElements;
	public final String modID, title;
	public final List<GuiTextField> entries = new ArrayList<GuiTextField>();

	/**
	 * This stub ignores both restart flags, which FML's GuiConfig keeps to warn that a restart is
	 * needed.
	 */
	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
			boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
		this.parentScreen = parentScreen;
		this.configElements = configElements;
		this.modID = modID;
		this.title = title;
	}

	/** The game folder's part of the path is cut off, so "config/x.cfg" is left. */
	public static String getAbridgedConfigPath(String path) {
		String game = new File(Minecraft.func_71410_x().mcDataDir.getAbsolutePath()).getPath() + File.separator;
		return path.startsWith(game) ? path.substring(game.length()).replace('\\', '/') : path;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		entries.clear();
		for (int i = 0; i < configElements.size(); i++) {
			GuiTextField field = new GuiTextField(field_146297_k.field_71466_p, field_146294_l / 2, 30 + 24 * i, 100, 16);
			field.func_146180_a(configElements.get(i).get());
			entries.add(field);
		}
		field_146292_n.add(new GuiButton(DONE_ID, field_146294_l / 2 - 100, field_146295_m - 29, "Done"));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73731_b(field_146297_k.field_71466_p, title, 10, 10, 0xffffff);
		for (int i = 0; i < entries.size(); i++) {
			func_73731_b(field_146297_k.field_71466_p, configElements.get(i).getName(), 10, 34 + 24 * i, 0xffffff);
			entries.get(i).func_146194_f();
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		for (GuiTextField field : entries) field.func_146201_a(typedChar, keyCode);
		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	protected void func_73864_a(int x, int y, int button) {
		for (GuiTextField field : entries) field.func_146192_a(x, y, button);
		super.func_73864_a(x, y, button);
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// This stub saves the fields and posts the event on every Done, while FML's GuiConfig
		// posts it only when an entry changed.
		if (button.field_146127_k != DONE_ID) return;
		for (int i = 0; i < entries.size(); i++) configElements.get(i).set(entries.get(i).func_146179_b());
		FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
		field_146297_k.displayGuiScreen(parentScreen);
	}
}
