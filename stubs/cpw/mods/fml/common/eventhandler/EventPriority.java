// Stand-in for FML's event priorities: the one the mod names.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
	/**
	 * Only NORMAL exists here; FML also has HIGHEST, HIGH, LOW and LOWEST.
	 */
	NORMAL
}
