// Stand-in for Bukkit's Objective: lines are keyed by their text.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.OfflinePlayer;

public class Objective {
  DisplaySlot slot;
  public String displayName;
  public final Map<String, Integer> scores = new HashMap<>();

  public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
  public void setDisplayName(String displayName) { this.displayName = displayName; }
  public Score getScore(OfflinePlayer player) { return new Score(this, player.getName()); }
}
