/*
 * Draws a checkpoint tile entity as a textured OBJ model, posed by the block's metadata and the
 * tile's state. A blue texture is used when the tile is active, red otherwise. Fast-travel tiles
 * are always drawn open and get a glowing hologram of several model parts above them. Other
 * checkpoints use a still pose when not moving, or an animated pose driven by the tile's animation
 * value.
 */
package com.norrevex.hyperioncraft.renderer;

import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.utility.RenderCheckpointHelper;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class RendererCheckpoint extends TileEntitySpecialRenderer {

	private IModelCustom model;
	private IModelCustom modelHologram;

	private static final ResourceLocation resourceModel = new ResourceLocation("hyperioncraft", "models/modelCheckpoint.obj");
	private static final ResourceLocation textureRed = new ResourceLocation("hyperioncraft", "textures/blocks/checkpointModelTextureRed.png");
	private static final ResourceLocation textureBlue = new ResourceLocation("hyperioncraft", "textures/blocks/checkpointModelTextureBlue.png");

	private static final ResourceLocation resourceModelHologram = new ResourceLocation("hyperioncraft", "models/fastTravelHologram.obj");
	private static final ResourceLocation textureHologram = new ResourceLocation("hyperioncraft", "textures/blocks/fastTravelHologram.png");

	/**
	 * Both models are loaded once here and reused for every tile drawn.
	 */
	public RendererCheckpoint () {
		this.model = AdvancedModelLoader.loadModel(resourceModel);
		this.modelHologram = AdvancedModelLoader.loadModel(resourceModelHologram);
	}

	@Override
	public void func_147500_a(TileEntity te, double x, double y, double z, float partialTicks) {
		// Delegates the tile entity render call to the method below.
		this.RenderAModelAt(te, x, y, z, partialTicks);
	}

	public void RenderAModelAt(TileEntity tileentity, double x, double y, double z, float partialTicks) {

		GL11.glPushMatrix();
		// Centres the model on the block horizontally; the 0.06 scale below then shrinks model
		// units to block size.
		GL11.glTranslatef((float) x + 0.5F, (float) y, (float) z + 0.5F);
		GL11.glScalef(0.06F, 0.06F, 0.06F);
		// Throws ClassCastException if this renderer is bound to any other tile entity type.
		TileEntityCheckpoint te = (TileEntityCheckpoint) tileentity;
		// Each metadata step turns the model a quarter turn: metadata 0 gives 180 degrees, 1 gives
		// 90, 2 gives 0, 3 gives -90.
		float angle = -90*tileentity.func_145832_p() + 180;
		GL11.glRotatef(angle, 0F, 1F, 0F);

		// Applied after the rotation, so this offset is in the model's own rotated frame.
		GL11.glTranslatef(-6F, 0F, -4F);
		// The texture is bound before any branch draws, so every pose below uses it.
		if (te.isActive) {
			func_147499_a(textureBlue);
		}
		else {
			func_147499_a(textureRed);
		}


		// Lighting is off for all branches and is turned back on once drawing ends.
		GL11.glDisable(GL11.GL_LIGHTING);

		if (te instanceof TileEntityFastTravel) {

			// Fast-travel tiles ignore the state and animation and are always drawn open.
			RenderCheckpointHelper.renderOpen(model);

			GL11.glPushMatrix();
			// Hologram parts end up at 0.06 × 0.4 = 0.024 per unit, and the text planes at 0.048
			// after the extra 2x scale.
			GL11.glScalef(0.4F, 0.4F, 0.4F);
			GL11.glEnable(GL11.GL_BLEND);
			// Full brightness so the hologram glows regardless of surrounding light
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
			GL11.glTranslatef(14F, 90F, 48F);
			func_147499_a(textureHologram);

			float textScale = 2F;
			float manScale = 1.5F;

			// Each part has its own push/pop so its transforms do not carry into the next part.
			GL11.glPushMatrix();
			modelHologram.renderOnly("Sphere001");
			GL11.glPopMatrix();

			GL11.glPushMatrix();
			GL11.glScalef(textScale, textScale, textScale);
			GL11.glTranslatef(-15F, -10F, 0F);
			modelHologram.renderOnly("Plane001");
			GL11.glPopMatrix();

			// Second copy of the same plane, at the opposite x offset and turned 180 degrees to
			// face the other way.
			GL11.glPushMatrix();
			GL11.glScalef(textScale, textScale, textScale);
			GL11.glTranslatef(15F, -10F, 0F);
			GL11.glRotatef(180F, 0F, 1F, 0F);
			modelHologram.renderOnly("Plane001");
			GL11.glPopMatrix();

			// These planes are raised 40 units and flipped upside down about the X axis.
			GL11.glPushMatrix();
			GL11.glScalef(textScale, textScale, textScale);
			GL11.glTranslatef(15F, -10F, 0F);
			GL11.glTranslatef(0F, 40F, 0F);
			GL11.glRotatef(180F, 1F, 0F, 0F);
			modelHologram.renderOnly("Plane002");
			GL11.glPopMatrix();

			GL11.glPushMatrix();
			GL11.glScalef(textScale, textScale, textScale);
			GL11.glTranslatef(-15F, -10F, 0F);
			GL11.glRotatef(180F, 0F, 1F, 0F);
			GL11.glTranslatef(0F, 40F, 0F);
			GL11.glRotatef(180F, 1F, 0F, 0F);
			modelHologram.renderOnly("Plane002");
			GL11.glPopMatrix();

			GL11.glPushMatrix();
			GL11.glScalef(manScale, manScale, manScale);
			GL11.glTranslatef(0F, -17F, 0F);
			GL11.glRotatef(180F, 0F, 1F, 0F);
			modelHologram.renderOnly("Plane003");
			GL11.glPopMatrix();

			GL11.glPushMatrix();
			GL11.glScalef(manScale, manScale, manScale);
			GL11.glTranslatef(0F, -17F, 0F);
			modelHologram.renderOnly("Plane003");
			GL11.glPopMatrix();

			GL11.glDisable(GL11.GL_BLEND);
			GL11.glPopMatrix();
		}
		else if (!te.isMoving) {
			// Still pose chosen by state; unknown states fall back to the down pose.
			switch (te.getState()) {

			case 0:
				RenderCheckpointHelper.renderDown(model);
				break;

			case 1:
				RenderCheckpointHelper.renderUp(model);
				break;

			case 2:
				RenderCheckpointHelper.renderOpen(model);
				break;

			default:
				RenderCheckpointHelper.renderDown(model);
				break;
			}
		}
		else {
			switch (te.getState()) {

			case 0:
				RenderCheckpointHelper.renderDown(model, te.animationValue);
				break;

			case 1:
				// The up animation is also told whether the previous state was 0.
				RenderCheckpointHelper.renderUp(model, te.animationValue, te.getLastState() == 0);
				break;

			case 2:
				RenderCheckpointHelper.renderOpen(model, te.animationValue);
				break;

			default:
				// An unknown state while moving draws the still down pose, with no animation
				// value.
				RenderCheckpointHelper.renderDown(model);
				break;
			}
		}

		GL11.glEnable(GL11.GL_LIGHTING);

		GL11.glPopMatrix();
	}

}
