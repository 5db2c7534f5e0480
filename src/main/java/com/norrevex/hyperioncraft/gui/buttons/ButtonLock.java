/*
 * Draws a 24 by 24 lock toggle that picks one of four textures from two inputs: the public
 * isLocked flag and whether the mouse is over the button. Callers change isLocked directly, and
 * the button reads it only when drawing, so the next frame shows the new state.
 */
package com.norrevex.hyperioncraft.gui.buttons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ButtonLock extends GuiButton {
    private static final ResourceLocation open = new ResourceLocation("hyperioncraft", "textures/gui/lockOpen.png");

    private static final ResourceLocation close = new ResourceLocation("hyperioncraft", "textures/gui/lockClose.png");

    private static final ResourceLocation openMouse = new ResourceLocation("hyperioncraft", "textures/gui/lockOpenMouse.png");

    private static final ResourceLocation closeMouse = new ResourceLocation("hyperioncraft", "textures/gui/lockCloseMouse.png");

    /**
     * Public and never changed by this class, so the texture shown always follows whatever value
     * it holds at draw time.
     */
    public boolean isLocked;

    public ButtonLock(int id, int xPos, int yPos, boolean isLocked) {
        super(id, xPos, yPos, "");
        this.field_146120_f = 24;
        this.field_146121_g = 24;
        this.isLocked = isLocked;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (this.field_146125_m) {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);

            // Recomputed every frame. A point counts as inside from field_146128_h/field_146129_i
            // up to, but not including, those values plus field_146120_f/field_146121_g, so with
            // 24 and x at 100 the covered columns are 100 through 123.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

            // Uses the same offset as ButtonAddRemove, so the hovered case becomes 1.
            int hoverState = this.func_146114_a(this.field_146123_n) - 1;
            if (isLocked) {
                if (hoverState == 1)
                    mc.func_110434_K().func_110577_a(closeMouse);
                else
                    mc.func_110434_K().func_110577_a(close);

            } else {
                if (hoverState == 1)
                    mc.func_110434_K().func_110577_a(openMouse);
                else
                    mc.func_110434_K().func_110577_a(open);
            }
            // Each lock image is its own texture file, so drawing always starts at the texture
            // origin instead of an offset.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 0, field_146120_f, field_146121_g);

            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }
    }
}
