// Stand-in for Bukkit's PluginManager: calls @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
  private final Map<Method, Listener> handlers = new LinkedHashMap<>();

  public void registerEvents(Listener listener, Plugin plugin) {
    // The plugin is ignored; Bukkit throws if it is not enabled.
    for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
  }

  public void callEvent(Event event) {
    for (EventPriority priority : EventPriority.values()) handlers.forEach((method, listener) -> {
      if (method.getParameterTypes()[0] != event.getClass() || method.getAnnotation(EventHandler.class).priority() != priority) return;
      try {
        method.invoke(listener, event);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }
}
