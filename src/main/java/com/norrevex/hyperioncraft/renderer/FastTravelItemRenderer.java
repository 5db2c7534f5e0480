package com.norrevex.hyperioncraft.renderer;

import com.norrevex.hyperioncraft.utility.RenderCheckpointHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

/**
 * Same model and transforms as the checkpoint item, but drawn in the open pose.
 */
public class FastTravelItemRenderer implements IItemRenderer {

	private IModelCustom model;
	private ResourceLocation texture;

	private static final ResourceLocation resourceModel = new ResourceLocation("hyperioncraft", "models/modelCheckpoint.obj");

	public FastTravelItemRenderer () {
		texture = new ResourceLocation("hyperioncraft", "textures/blocks/checkpointModelTextureBlue.png");
		this.model = AdvancedModelLoader.loadModel(resourceModel);
	}

	/**
	 * Checks if we should handle this rendertype at all
	 * @param item The ItemStack being rendered
	 * @param type The context for this render event
	 * @return true if this renderer handles this type
	 */
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}

	/**
	 * Checks if we should render the given ItemStack with helper
	 * Typically used for when the ItemStack renders a block, where the X/Y is always 0,0
	 * @param type The context for this render event
	 * @param item The ItemStack being rendered
	 * @param helper The ItemRendererHelper we are interested in.
	 * @return true to use helper render in EntityItem
	 */
	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return true;
	}

	/**
	 * Each context keeps its own push/pop pair; changing one case leaves the others unaffected.
	 */
	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		switch (type) {

		case ENTITY: {
			GL11.glPushMatrix();
			GL11.glScalef(0.04F, 0.04F, 0.04F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			RenderCheckpointHelper.renderOpen(model);
			GL11.glPopMatrix();
			break;
		}

		case EQUIPPED: {
			GL11.glPushMatrix();
			GL11.glScalef(0.035F, 0.035F, 0.035F);
			GL11.glRotatef(217F, 0F, 1F, 0F);
			GL11.glTranslatef(-10F, 12F, -28F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			RenderCheckpointHelper.renderOpen(model);
			GL11.glPopMatrix();
			break;
		}

		case EQUIPPED_FIRST_PERSON: {
			GL11.glPushMatrix();
			GL11.glScalef(0.04F, 0.04F, 0.04F);
			GL11.glTranslatef(15F, 0F, 20F);
			GL11.glRotatef(150F, 0F, 1F, 0F);

			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			RenderCheckpointHelper.renderOpen(model);
			GL11.glPopMatrix();
			break;
		}

		case INVENTORY: {
			GL11.glPushMatrix();
			GL11.glScalef(0.04F, 0.04F, 0.04F);
			// Lower offset than the checkpoint item (-17 versus -10), matching the different
			// fast-travel pose drawn below.
			GL11.glTranslatef(-1F, -17F, 0F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			// Inventory uses a dedicated fast-travel pose instead of the plain open pose used in
			// the other contexts.
			RenderCheckpointHelper.renderOpenFastTravel(model);
			GL11.glPopMatrix();
			break;
		}

		default:
			break;

		}

	}

}
