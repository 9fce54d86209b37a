// Stand-in for Bukkit's PlayerTeleportEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerEvent {
  private final TeleportCause cause;

  /**
   * Carries no from or to location, unlike Bukkit's.
   */
  public PlayerTeleportEvent(Player player, TeleportCause cause) { super(player); this.cause = cause; }
  public TeleportCause getCause() { return cause; }

  public enum TeleportCause { ENDER_PEARL }
}
