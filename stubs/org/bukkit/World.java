// Stand-in for Bukkit's World: prints its effects and sounds.
package org.bukkit;

public class World {
  private final String name;

  public World(String name) { this.name = name; }
  public void playEffect(Location location, Effect effect, int data) { see("effect " + effect + " at " + location); }
  /**
   * Only prints; Bukkit plays it to nearby players.
   */
  public void playSound(Location location, Sound sound, float volume, float pitch) { see("sound " + sound + " at " + location); }
  private void see(String line) { System.out.println("[" + name + "] " + line); }
}
