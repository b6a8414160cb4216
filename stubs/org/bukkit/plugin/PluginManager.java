// Stand-in for the Bukkit API (see README): listeners and events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private List<Listener> listeners = new ArrayList<>();
	private List<Method> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// The plugin argument and the annotation's priority and ignoreCancelled are not read,
			// so handlers run in the order they were registered, even on cancelled events, unlike
			// Bukkit.
			if (method.isAnnotationPresent(EventHandler.class)) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/**
	 * A handler that throws is reported in one line, and the others still run.
	 */
	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++) {
			Method handler = handlers.get(i);
			if (!handler.getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.invoke(listeners.get(i), event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getName() + ": " + cause);
			}
		}
	}
}
