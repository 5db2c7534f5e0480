// Stand-in for FML's Event base class: an event that a listener may cancel.
package cpw.mods.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	public boolean isCanceled() { return canceled; }

	/**
	 * Any event may be canceled here; FML throws unless the event is cancelable.
	 */
	public void setCanceled(boolean cancel) { canceled = cancel; }
}
