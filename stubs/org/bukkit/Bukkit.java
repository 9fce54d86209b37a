// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
  private static Server server;

  /**
   * Overwrites an earlier server; Bukkit throws once one is set.
   */
  public static void setServer(Server server) { Bukkit.server = server; }
  public static Server getServer() { return server; }
  public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
  public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
  public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
}
