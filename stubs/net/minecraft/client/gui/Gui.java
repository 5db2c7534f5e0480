// Stand-in for Minecraft's Gui: textured rectangles (not drawn) and strings (kept by the font).
package net.minecraft.client.gui;

public class Gui {
	public void func_73729_b(int x, int y, int u, int v, int width, int height) {}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int colour) {
		font.drawString(text, x, y, colour);
	}
}
