// Stand-in for FML's FMLCommonHandler: the FML event bus and the side whose code is running.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus bus = new EventBus();
	/** Set by the host: SERVER while it runs server code, CLIENT otherwise. */
	public static Side effectiveSide = Side.CLIENT;

	public static FMLCommonHandler instance() { return INSTANCE; }

	public EventBus bus() { return bus; }

	/**
	 * FML works out the side from the running thread instead.
	 */
	public Side getEffectiveSide() { return effectiveSide; }
}
