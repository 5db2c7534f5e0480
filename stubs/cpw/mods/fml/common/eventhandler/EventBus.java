// Stand-in for FML's EventBus: collects @SubscribeEvent methods and calls them in priority order.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method m : target.getClass().getMethods()) {
			SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
			if (s != null && m.getParameterTypes().length == 1)
				listeners.add(new Object[] { target, m, s.priority() });
		}
		listeners.sort(Comparator.comparing(l -> (EventPriority) l[2]));
	}

	/** The registered objects, in the order they came. */
	public List<Object> targets() {
		List<Object> targets = new ArrayList<Object>();
		for (Object[] l : listeners) if (!targets.contains(l[0])) targets.add(l[0]);
		return targets;
	}

	/** Calls every listener whose parameter takes the event; returns whether it was canceled. */
	public boolean post(Event event) {
		// Listeners still run after a cancel here; FML skips them unless they receive canceled
		// events.
		for (Object[] l : new ArrayList<Object[]>(listeners)) {
			Method m = (Method) l[1];
			if (!m.getParameterTypes()[0].isInstance(event)) continue;
			try {
				m.invoke(l[0], event);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
			}
		}
		return event.isCanceled();
	}
}
