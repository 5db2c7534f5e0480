// Stand-in for LWJGL's Mouse: an event queue that the host fills, in GUI coordinates.
package org.lwjgl.input;

import java.util.ArrayDeque;

public class Mouse {
	private static final ArrayDeque<int[]> events = new ArrayDeque<int[]>();
	private static int[] current;

	/** Host: queues a press of the button (-1 for none) and a wheel turn at x, y. */
	public static void addEvent(int x, int y, int button, int wheel) { events.add(new int[] { x, y, button, wheel }); }

	public static boolean next() { return (current = events.poll()) != null; }

	public static int getEventX() { return current[0]; }

	public static int getEventY() { return current[1]; }

	public static int getEventButton() { return current[2]; }

	/**
	 * A release is never reported here, unlike LWJGL.
	 */
	public static boolean getEventButtonState() { return current[2] >= 0; }

	public static int getEventDWheel() { return current[3]; }
}
