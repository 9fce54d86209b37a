// Stand-in for Bukkit's OfflinePlayer.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
  String getName();

  /**
   * Returns itself only when it is a Player; Bukkit returns the online Player.
   */
  default Player getPlayer() { return this instanceof Player ? (Player) this : null; }
}
