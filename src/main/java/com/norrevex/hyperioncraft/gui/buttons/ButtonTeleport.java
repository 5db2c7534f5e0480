/*
 * Draws a 230 by 11 text row. It shows a highlight background while hovered, a small marker while
 * isActive is set, and a label whose color depends on the button state. isActive can be set
 * directly or through setActive, and getButtonHeight reports field_146121_g, which every draw
 * resets to 11.
 */
package com.norrevex.hyperioncraft.gui.buttons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ButtonTeleport extends GuiButton {

    private static final ResourceLocation tex = new ResourceLocation("hyperioncraft", "textures/gui/FastTravelGuiButton.png");
    
    public boolean isActive;
    
    public ButtonTeleport(int id, int xPos, int yPos, String displayString, boolean isActive) {
        super(id, xPos, yPos, displayString);
        this.isActive = isActive;
        this.field_146120_f = 230;
        this.field_146121_g = 11;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        
        // Reset on every draw, so any outside change to field_146121_g lasts only until the next
        // frame.
        this.field_146121_g = 11;
        
        if (this.field_146125_m) {
            FontRenderer fontrenderer = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(tex);
            
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            
            int hoverState = this.func_146114_a(this.field_146123_n);
            // highlight background only while hovered
            if(hoverState == 2)
                this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 0, field_146120_f, field_146121_g);
            
            // The marker is a 6 by 8 patch taken from texture row 22. It is drawn 4 pixels in and
            // 1 down from the corner, to the left of the label, which starts 13 pixels in.
            if (this.isActive)
                this.func_73729_b(this.field_146128_h + 4, this.field_146129_i + 1, 0, 22, 6, 8);

            // Color precedence: a nonzero packedFGColour wins, then the value used when
            // field_146124_l is false, then the hover value; if none applies, this default stays.
            int textColor = 14737632;
            if (this.packedFGColour != 0) {
                textColor = this.packedFGColour;
            } else if (!this.field_146124_l) {
                textColor = 10526880;
            } else if (this.field_146123_n) {
                textColor = 16777120;
            }

            // Subtracting 9 centers a 9 pixel high line, so with a height of 11 the text sits (11
            // - 9) / 2 = 1 pixel below the top.
            this.func_73731_b(fontrenderer, this.field_146126_j, this.field_146128_h + 13, this.field_146129_i + (field_146121_g - 9) / 2, textColor);

            // Resets the current OpenGL color to opaque white so later drawing is not tinted.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
    
    public void setActive(boolean active) {
        isActive = active;
    }
    
    public int getButtonHeight() {
        return this.field_146121_g;
    }
}
