// Stand-in for Bukkit's Player: prints what the player sees.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender, OfflinePlayer {
  private final String name;
  private final boolean op;
  private final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
  private GameMode gameMode = GameMode.SURVIVAL;
  private boolean allowFlight;
  private Scoreboard scoreboard;

  public Player(String name, boolean op, Location location) {
    super(location);
    this.name = name;
    this.op = op;
  }

  public String getName() { return name; }
  public boolean isOp() { return op; }
  public GameMode getGameMode() { return gameMode; }
  public void setGameMode(GameMode mode) { gameMode = mode; }
  public boolean getAllowFlight() { return allowFlight; }
  public Scoreboard getScoreboard() { return scoreboard; }
  public void setAllowFlight(boolean flight) { see("allowFlight " + (allowFlight = flight)); }
  /**
   * Skips Bukkit's check, which throws when flying is set while flight is not allowed.
   */
  public void setFlying(boolean value) { see("flying " + value); }
  public void setVelocity(Vector velocity) { see("velocity " + velocity); }
  public void setExp(float exp) { see("exp " + exp); }
  public void sendMessage(String message) { see(message); }
  public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }

  public boolean addPotionEffect(PotionEffect effect) {
    see("effect " + effect.type + " " + "I II III IV V".split(" ")[effect.amplifier] + " for " + effect.duration + " ticks");
    return effects.add(effect.type);
  }

  public void removePotionEffect(PotionEffectType type) {
    effects.remove(type);
    see("effect " + type + " removed");
  }

  public void setScoreboard(Scoreboard board) {
    scoreboard = board;
    see("new scoreboard");
  }

  public Spigot spigot() { return new Spigot(); }

  public class Spigot {
    public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
      // Ignores the offsets, speed and radius.
      see("particles " + effect + " x" + particleCount + " at " + location);
    }
  }

  private void see(String line) { System.out.println("[" + name + "] " + line); }
}
