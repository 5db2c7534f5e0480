/*
 * Draws the checkpoint model in its animated poses by rendering named parts of an IModelCustom
 * under GL translations, rotations and scales. moveVal is the animation progress, 0 at the start
 * pose and 1 at the end, and shiftRange interpolates each offset between two values. The
 * one-argument overloads draw the end pose. Each part's transform sits inside a push/pop pair so
 * it does not leak. In renderDown and in the wasDown branch of renderUp, the body's matrix stays
 * pushed while the antenna and top are drawn, so they move with the body; it is popped once at the
 * end.
 */
package com.norrevex.hyperioncraft.utility;

import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class RenderCheckpointHelper {
	//UP Constants
	private static final float ANTENNA_UP_HEIGH = 30F;

	//DOWN Constants
	private static final float TOP_HEIGH = 8F;
	/**
	 * This is negative so the body sinks: at moveVal 1 it sits 8.4 units below its resting place.
	 */
	private static final float DOWN_HEIGH = -8.4F;
	private static final float ANTENNA_DOWN_HEIGH = 2.6F;

	//FREE Constants
	private static final float LIGHT_FORWARD = 1.6F;

	/**
	 * The interpolation is linear and not clamped: shiftRange(0.5, -14, 20) is -14 + 34 * 0.5 = 3,
	 * and a moveVal above 1 runs past max.
	 */
	public static float shiftRange(float moveVal, float min, float max){
		float shift = (max - min) * moveVal;
		return min + shift;
	}

	public static void renderUp(IModelCustom model, float moveVal, boolean wasDown){
		if(wasDown){
			//Render all except parts of animation
			model.renderAllExcept(new String[] {"AntennaTop","AntennaBottom","ToP","BodyTop","BodyLight","DoorLeft","DoorRight"
					,"Top","DoorLeftTop","DoorRightTop"});

			//Render Body going back up (this just pans back to 0,0) at end
			GL11.glPushMatrix();
			// (1 - moveVal) reverses renderDown's body offset: moveVal 0 leaves the body 8.4 down,
			// and moveVal 1 puts it back at 0.
			GL11.glTranslatef(0, (1.0F - moveVal) * DOWN_HEIGH, 0);
			model.renderOnly(new String[] {"BodyTop","DoorLeft","DoorRight","DoorLeftTop","DoorRightTop"});

			//Render AntennaTop 
			GL11.glPushMatrix();
			GL11.glTranslatef(0, shiftRange(moveVal, -14F, 20F), 0);
			model.renderOnly(new String[] {"AntennaTop"});
			GL11.glPopMatrix();

			//Render AntennaBottom
			GL11.glPushMatrix();
			// Scale comes before translate, so the translation is scaled too: at moveVal 0 it is
			// 10 units times 0.6, which is 6, and at 1 it is 20 times 1.
			GL11.glScalef(1F, shiftRange(moveVal, 0.6F,1F),1F);
			GL11.glTranslatef(0, shiftRange(moveVal, ANTENNA_UP_HEIGH/3,20F), 0f);
			model.renderOnly(new String[] {"AntennaBottom"});
			GL11.glPopMatrix();

			//Render Top going up
			GL11.glPushMatrix();
			GL11.glTranslatef(0f, moveVal * TOP_HEIGH, 0f);
			model.renderOnly(new String[] {"Top"});
			GL11.glPopMatrix();

			//Render BodyLight
			GL11.glPushMatrix();
			GL11.glTranslatef(0, 0, moveVal * LIGHT_FORWARD);
			model.renderOnly(new String[] {"BodyLight"});
			GL11.glPopMatrix();

			GL11.glPopMatrix();
		} else {
			//Render Everything but Doors that will rotate
			model.renderAllExcept(new String[] {"DoorLeft","DoorRight","AntennaTop","AntennaBottom","ToP","BodyLight"});

			//Render LeftDoor closing
			GL11.glPushMatrix();
			// At moveVal 0 each door holds renderOpen's fully open offset and angle; at 1 it is
			// back at its closed origin.
			GL11.glTranslatef(shiftRange(moveVal, -1.5F,0F), 0, shiftRange(moveVal,-3F,0F));
			GL11.glRotatef(shiftRange(moveVal, -60F,0F), 0, 1, 0);
			model.renderOnly(new String[] {"DoorLeft"});
			GL11.glPopMatrix();

			//Render RightDoor closing
			GL11.glPushMatrix();
			GL11.glTranslatef(shiftRange(moveVal, 7F,0F), 0, shiftRange(moveVal,6F,0F));
			GL11.glRotatef(shiftRange(moveVal, 60F,0F), 0, 1, 0);
			model.renderOnly(new String[] {"DoorRight"});
			GL11.glPopMatrix();

			//Render AntennaTop
			GL11.glPushMatrix();
			// The antenna comes down from 30 to 20, which is the reverse of renderOpen's 20 to 30.
			GL11.glTranslatef(0, shiftRange(moveVal, ANTENNA_UP_HEIGH,20F), 0);
			model.renderOnly(new String[] {"AntennaTop","AntennaBottom"});
			GL11.glPopMatrix();

			//Render Top raised
			GL11.glPushMatrix();
			GL11.glTranslatef(0f, TOP_HEIGH, 0f);
			model.renderOnly(new String[] {"Top"});
			GL11.glPopMatrix();

			//Render Light Forward
			GL11.glPushMatrix();
			GL11.glTranslatef(0, 0, LIGHT_FORWARD);
			model.renderOnly(new String[] {"BodyLight"});
			GL11.glPopMatrix();
		}
	}

	public static void renderDown(IModelCustom model, float moveVal){
		//Render all except parts of animation
		model.renderAllExcept(new String[] {"AntennaBottom","AntennaTop","BodyTop","BodyLight","DoorLeft","DoorRight"
				,"Top","DoorLeftTop","DoorRightTop"});

		//Render Body going down
		GL11.glPushMatrix();
		GL11.glTranslatef(0, moveVal * DOWN_HEIGH, 0);
		model.renderOnly(new String[] {"BodyTop","BodyLight","DoorLeft","DoorRight","DoorLeftTop","DoorRightTop"});

		//Render AntennaTop 
		GL11.glPushMatrix();
		// The antenna top drops from 20 to -11, for example to 4.5 at moveVal 0.5.
		GL11.glTranslatef(0, shiftRange(moveVal, 20F, -11F), 0);
		model.renderOnly(new String[] {"AntennaTop"});
		GL11.glPopMatrix();

		//Render AntennaBottom
		GL11.glPushMatrix();
		GL11.glScalef(1F, shiftRange(moveVal, 1F,0.6F),1F);
		// Both ends are 20, so this offset stays at 20 while only the scale shrinks from 1 to 0.6.
		GL11.glTranslatef(0, shiftRange(moveVal, 20F,20F), 0f);
		model.renderOnly(new String[] {"AntennaBottom"});
		GL11.glPopMatrix();

		//Render Top going down
		GL11.glPushMatrix();
		// The top falls from TOP_HEIGH 8 to 0, which is the reverse of renderUp's raise from 0 to
		// 8.
		GL11.glTranslatef(0f, shiftRange(moveVal, TOP_HEIGH, 0F), 0f);
		model.renderOnly(new String[] {"Top"});
		GL11.glPopMatrix();

		GL11.glPopMatrix();
	}

	public static void renderOpen(IModelCustom model, float moveVal){
		//Render Everything but Doors that will rotate
		model.renderAllExcept(new String[] {"DoorLeft","DoorRight","AntennaTop","AntennaBottom","ToP","BodyLight"});

		//Render LeftDoor Open
		GL11.glPushMatrix();
		// The offsets scale directly with moveVal: at 0.5 the left door sits at -0.75, -1.5 and is
		// turned -30 degrees about y.
		GL11.glTranslatef(moveVal * -1.5F, 0, moveVal * -3F);
		GL11.glRotatef(moveVal * -60F, 0, 1, 0);
		model.renderOnly(new String[] {"DoorLeft"});
		GL11.glPopMatrix();

		//Render RightDoor Open
		GL11.glPushMatrix();
		GL11.glTranslatef(moveVal * 7F, 0, moveVal * 6F);
		GL11.glRotatef(moveVal * 60F, 0, 1, 0);
		model.renderOnly(new String[] {"DoorRight"});
		GL11.glPopMatrix();

		//Render AntennaTop
		GL11.glPushMatrix();
		GL11.glTranslatef(0, shiftRange(moveVal, 20F,ANTENNA_UP_HEIGH), 0);
		model.renderOnly(new String[] {"AntennaTop"});
		GL11.glPopMatrix();

		//Render AntennaBottom
		GL11.glPushMatrix();
		GL11.glTranslatef(0f, shiftRange(moveVal, 20F,ANTENNA_UP_HEIGH), 0f);
		model.renderOnly(new String[] {"AntennaBottom"});
		GL11.glPopMatrix();

		//Render Top raised
		GL11.glPushMatrix();
		GL11.glTranslatef(0f, TOP_HEIGH, 0f);
		model.renderOnly(new String[] {"Top"});
		GL11.glPopMatrix();

		//Render Light Forward
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, LIGHT_FORWARD);
		model.renderOnly(new String[] {"BodyLight"});
		GL11.glPopMatrix();
	}

	/**
	 * Draws renderUp's end pose without the wasDown branch: the doors closed, the antenna at 20
	 * and the top raised.
	 */
	public static void renderUp(IModelCustom model){
		renderUp(model, 1F,false);
	}

	public static void renderDown(IModelCustom model){
		renderDown(model, 1F);
	}

	public static void renderOpen(IModelCustom model){
		renderOpen(model, 1F);
	}

	/**
	 * Draws a fixed pose: the doors at renderOpen's fully open placement and the light forward,
	 * but with the antenna top 10 units lower instead of raised. AntennaBottom is not excluded
	 * from the base pass, so it is drawn unmoved.
	 */
	public static void renderOpenFastTravel(IModelCustom model){
		//Render Everything but Doors that will rotate
		model.renderAllExcept(new String[] {"DoorLeft","DoorRight","AntennaTop","BodyLight"});

		//Render LeftDoor Open
		GL11.glPushMatrix();
		GL11.glTranslatef( -1.5F, 0, -3F);
		GL11.glRotatef(-60F, 0, 1, 0);
		model.renderOnly(new String[] {"DoorLeft"});
		GL11.glPopMatrix();

		//Render RightDoor Open
		GL11.glPushMatrix();
		GL11.glTranslatef(7F, 0, 6F);
		GL11.glRotatef(60F, 0, 1, 0);
		model.renderOnly(new String[] {"DoorRight"});
		GL11.glPopMatrix();

		GL11.glPushMatrix();
		GL11.glTranslatef(0f, -10, 0f);
		model.renderOnly(new String[] {"AntennaTop"});
		GL11.glPopMatrix();

		//Render Light Forward
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, LIGHT_FORWARD);
		model.renderOnly(new String[] {"BodyLight"});
		GL11.glPopMatrix();
	}
}
