// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
  private Location location;

  public Entity(Location location) { this.location = location; }
  public Location getLocation() { return location.clone(); }
  /**
   * Fires no event and always succeeds, while Bukkit's can fail.
   */
  public boolean teleport(Location to) { location = to.clone(); return true; }
}
