// Stand-in for LWJGL's Keyboard: the key codes the mod uses and an event queue the host fills.
package org.lwjgl.input;

import java.util.ArrayDeque;

public class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_BACK = 14, KEY_RETURN = 28, KEY_DELETE = 211;
	private static final ArrayDeque<Object[]> events = new ArrayDeque<Object[]>();
	private static Object[] current;

	public static void enableRepeatEvents(boolean enable) {}

	/** Host: queues a key press. */
	public static void addEvent(char character, int key) { events.add(new Object[] { character, key }); }

	public static boolean next() { return (current = events.poll()) != null; }

	public static int getEventKey() { return (Integer) current[1]; }

	public static char getEventCharacter() { return (Character) current[0]; }

	/**
	 * Always true here; LWJGL gives false for a key release.
	 */
	public static boolean getEventKeyState() { return true; }
}
