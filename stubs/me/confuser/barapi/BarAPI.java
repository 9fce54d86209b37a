// Stand-in for the BarAPI plugin: prints the bar a player sees.
package me.confuser.barapi;

import org.bukkit.entity.Player;

public class BarAPI {
  public static void setMessage(Player player, String message, int seconds) {
    System.out.println("[" + player.getName() + "] bar for " + seconds + " s: " + message);
  }
}
