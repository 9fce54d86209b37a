// Stand-in for Bukkit's PlayerEvent, holding the player of every player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerEvent extends Event {
  private final Player player;

  public PlayerEvent(Player who) { player = who; }
  public Player getPlayer() { return player; }
}
