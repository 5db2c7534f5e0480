// Stand-in for Minecraft's GuiTextField: a one-line text box with focus, typing and backspace.
package net.minecraft.client.gui;

public class GuiTextField {
	private final FontRenderer font;
	public final int xPosition, yPosition, width, height;
	private String text = "";
	private int maxLength = 32;
	private boolean focused, canLoseFocus = true, background = true;
	private int textColour = 0xe0e0e0;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
		this.font = font;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
	}

	public void func_146203_f(int length) {
		maxLength = length;
		if (text.length() > length) text = text.substring(0, length);
	}

	public void func_146185_a(boolean enable) { background = enable; }

	public void func_146193_g(int colour) { textColour = colour; }

	public void func_146205_d(boolean canLose) { canLoseFocus = canLose; }

	public void func_146195_b(boolean focus) { focused = focus; }

	public boolean func_146206_l() { return focused; }

	public void func_146180_a(String newText) { text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText; }

	public String func_146179_b() { return text; }

	public void func_146194_f() { font.drawString(text, xPosition + (background ? 4 : 0), yPosition, textColour); }

	/** Backspace (14) deletes the last character; a printable one is added up to the maximum length. */
	public boolean func_146201_a(char typed, int keyCode) {
		if (!focused) return false;
		// Only backspace is handled and characters go at the end, whereas Minecraft's box also has
		// a cursor, selection, clipboard keys and navigation keys.
		if (keyCode == 14) {
			if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
		} else if (typed >= ' ' && typed != 127 && typed != '\u00a7') {
			if (text.length() < maxLength) text += typed;
		} else return false;
		return true;
	}

	public void func_146192_a(int x, int y, int button) {
		boolean inside = x >= xPosition && x < xPosition + width && y >= yPosition && y < yPosition + height;
		if (canLoseFocus) func_146195_b(inside);
		else if (inside) func_146195_b(true);
	}
}
