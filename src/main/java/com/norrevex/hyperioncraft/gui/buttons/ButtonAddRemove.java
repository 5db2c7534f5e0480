/*
 * Draws an 18 by 18 plus or minus icon button from the shared fast travel button texture, and
 * switches to a separate hover texture while the mouse is over it. The constructor fixes the size
 * and which icon is shown, and every draw call recomputes the hover flag before it picks a
 * texture.
 */
package com.norrevex.hyperioncraft.gui.buttons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ButtonAddRemove extends GuiButton{

    private static final ResourceLocation tex = new ResourceLocation("hyperioncraft", "textures/gui/FastTravelGuiButton.png");

    private static final ResourceLocation texMouseOver = new ResourceLocation("hyperioncraft", "textures/gui/FastTravelGuiButtonMouseOver.png");

    
    /**
     * Set once in the constructor and used only to choose which of the two stacked icons is drawn.
     */
    private boolean isPlus;

    public ButtonAddRemove(int id, int xPos, int yPos, boolean isPlus) {
        super(id, xPos, yPos, "");
        this.field_146120_f = 18;
        this.field_146121_g = 18;
        // With field_146121_g set to 18 above, the plus icon is read from texture row 31 and the
        // minus icon from row 49, both at column 0.
        this.isPlus = isPlus;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (this.field_146125_m) {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);
            
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

            // func_146114_a is given the hover flag and returns the value that ButtonTeleport
            // tests as 2, so after subtracting 1 the hovered check here is 1.
            int hoverState = this.func_146114_a(this.field_146123_n) - 1;
            if(hoverState == 1)
                mc.func_110434_K().func_110577_a(texMouseOver);            
            else
                mc.func_110434_K().func_110577_a(tex);
            
            // plus and minus icons sit one above the other in the texture
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 31 + (isPlus ? 0 : field_146121_g), field_146120_f, field_146121_g);
            
            // Disabling blending and popping the matrix undo the enable and push above, so later
            // GUI drawing starts from the same state.
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }
    }
}
