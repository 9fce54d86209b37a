// Stand-in for Bukkit's Event, holding the cancelled flag.
package org.bukkit.event;

public class Event {
  /**
   * Bukkit keeps this on Cancellable events only.
   */
  private boolean cancelled;

  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
