// Stand-in for Minecraft's GuiButton: a clickable rectangle with a label.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146127_k, field_146128_h, field_146129_i;
	public int field_146120_f = 200, field_146121_g = 20;
	public String field_146126_j;
	public boolean field_146124_l = true, field_146125_m = true;
	protected boolean field_146123_n;
	public int packedFGColour;

	public GuiButton(int id, int x, int y, String text) {
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146126_j = text;
	}

	/** 0 disabled, 1 normal, 2 hovered */
	public int func_146114_a(boolean hovered) { return !field_146124_l ? 0 : hovered ? 2 : 1; }

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if (!field_146125_m) return;
		field_146123_n = contains(mouseX, mouseY);
		// Draws only the label, at the top-left corner and always in 0xe0e0e0, where Minecraft
		// centres it and uses packedFGColour or a disabled or hovered colour.
		func_73731_b(mc.field_71466_p, field_146126_j, field_146128_h, field_146129_i, 0xe0e0e0);
	}

	private boolean contains(int x, int y) {
		return x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
	}

	public boolean mousePressed(Minecraft mc, int x, int y) { return field_146124_l && field_146125_m && contains(x, y); }

	public int func_146117_b() { return field_146120_f; }
}
