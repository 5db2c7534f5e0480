// Stand-in for Minecraft's GuiScreen: buttons, and input drained from LWJGL's mouse and keyboard queues into mouse clicks and typed keys, as the game takes it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	@SuppressWarnings("rawtypes")
	protected List field_146292_n = new ArrayList();
	protected boolean field_146291_p;

	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	@SuppressWarnings("rawtypes")
	public List getButtonList() { return field_146292_n; }

	public void func_73866_w_() {}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < field_146292_n.size(); i++) ((GuiButton) field_146292_n.get(i)).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	public boolean func_73868_f() { return true; }

	public void handleInput() {
		while (Mouse.next()) func_146274_d();
		while (Keyboard.next()) handleKeyboardInput();
	}

	public void func_146274_d() {
		// Passes LWJGL's raw coordinates and ignores releases and drags, where Minecraft scales
		// the position to the screen size and flips y.
		if (Mouse.getEventButtonState()) func_73864_a(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
	}

	public void handleKeyboardInput() {
		if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	protected void func_73869_a(char typedChar, int keyCode) {
		if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.displayGuiScreen(null);
	}

	protected void func_73864_a(int x, int y, int button) {
		if (button != 0) return;
		for (int i = 0; i < field_146292_n.size(); i++) {
			GuiButton b = (GuiButton) field_146292_n.get(i);
			if (b.mousePressed(field_146297_k, x, y)) func_146284_a(b);
		}
	}

	protected void func_146284_a(GuiButton button) {}

	@SuppressWarnings("rawtypes")
	protected void drawHoveringText(List lines, int x, int y, FontRenderer font) {
		// Only the strings are kept, whereas Minecraft also draws a tooltip background and keeps
		// it on screen.
		for (Object line : lines) font.drawString((String) line, x + 12, y - 12, 0xffffff);
	}

	public void onGuiClosed() {}
}
