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
 * Item renderer that draws the checkpoint OBJ model in its lowered pose with the blue texture, for
 * every item render context.
 */
public class CheckpointItemRenderer implements IItemRenderer {

	/**
	 * Model and texture are loaded once in the constructor and reused for every frame.
	 */
	private IModelCustom model;
	private ResourceLocation texture;

	private static final ResourceLocation resourceModel = new ResourceLocation("hyperioncraft", "models/modelCheckpoint.obj");

	public CheckpointItemRenderer () {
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
		// Claims every render type, so vanilla icon rendering is never used for this item.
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
		// Accepting every helper lets Forge apply its default block-style setup before renderItem
		// runs.
		return true;
	}

	/**
     * Renders this ItemStack with the given context
     *
     * IMPORTANT: The renderer is responsible for enabling and disabling the proper OpenGL states.
     *
     * @param type The context for this render event
     * @param item The ItemStack being rendered
     * @param data Random data used during rendering, different for each context
     * 	-ENTITY: (RenderItem, World) RenderItem instance and the world, may be null, the item is rendered as a EntityItem in the world
     * 	-EQUIPPED: (EntityLivingBase) The entity holding the item
     * 	-EQUIPPED_FIRST_PERSON: (EntityLivingBase) The entity holding the item
     * 	-INVENTORY: none
     * 	-FIRST_PERSON_MAP: (EntityPlayer, TextureManager, MapData) The player holding the map, The TextureManager instance, current MapData
     */
	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// Each case pushes and pops its own matrix so the transforms never leak into the caller's
		// GL state.
		switch (type) {

		case ENTITY: {
			GL11.glPushMatrix();
			// The OBJ is modelled in large units; 0.04 shrinks it to roughly block size, e.g. 25
			// model units become 1 block.
			GL11.glScalef(0.04F, 0.04F, 0.04F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			RenderCheckpointHelper.renderDown(model);
			GL11.glPopMatrix();
			break;
		}

		case EQUIPPED: {
			GL11.glPushMatrix();
			GL11.glScalef(0.035F, 0.035F, 0.035F);
			// Rotation comes before translation, so the translation is applied along the rotated
			// axes.
			GL11.glRotatef(217F, 0F, 1F, 0F);
			GL11.glTranslatef(-10F, 12F, -28F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			RenderCheckpointHelper.renderDown(model);
			GL11.glPopMatrix();
			break;
		}

		case EQUIPPED_FIRST_PERSON: {
			GL11.glPushMatrix();
			GL11.glScalef(0.04F, 0.04F, 0.04F);
			// Here translation precedes rotation, so the offset is in unrotated model space;
			// swapping the two moves the model.
			GL11.glTranslatef(15F, 0F, 20F);
			GL11.glRotatef(150F, 0F, 1F, 0F);

			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			RenderCheckpointHelper.renderDown(model);
			GL11.glPopMatrix();
			break;
		}

		case INVENTORY: {
			GL11.glPushMatrix();
			GL11.glScalef(0.04F, 0.04F, 0.04F);
			GL11.glTranslatef(-1F, -10F, 0F);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			RenderCheckpointHelper.renderDown(model);
			GL11.glPopMatrix();
			break;
		}

		// FIRST_PERSON_MAP and any other context draws nothing.
		default:
			break;

		}

	}

}
