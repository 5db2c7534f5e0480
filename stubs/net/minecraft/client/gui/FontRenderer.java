// Stand-in for Minecraft's FontRenderer: keeps the text drawn in the current frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public int field_78288_b = 9;
	public final List<String> frameText = new ArrayList<String>();

	public void drawString(String text, int x, int y, int colour) { frameText.add(text); }
}
