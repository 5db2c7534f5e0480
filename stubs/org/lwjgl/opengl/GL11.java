// Stand-in for LWJGL's GL11: draws nothing, but keeps the matrix stack depth and fails on a pop below an empty stack.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_LIGHTING = 0x0B50, GL_BLEND = 0x0BE2;
	public static int matrixDepth;

	public static void glPushMatrix() { matrixDepth++; }

	public static void glPopMatrix() {
		if (matrixDepth == 0) throw new IllegalStateException("Stack underflow");
		matrixDepth--;
	}

	/**
	 * These calls change nothing here; OpenGL alters the current matrix or state.
	 */
	public static void glTranslatef(float x, float y, float z) {}

	public static void glScalef(float x, float y, float z) {}

	public static void glRotatef(float angle, float x, float y, float z) {}

	public static void glEnable(int cap) {}

	public static void glDisable(int cap) {}

	public static void glColor4f(float r, float g, float b, float a) {}
}
