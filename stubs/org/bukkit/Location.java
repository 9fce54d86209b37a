// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
  private final World world;
  private double x, y, z;
  private final float yaw, pitch;

  public Location(World world, double x, double y, double z, float yaw, float pitch) {
    this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
  }

  public World getWorld() { return world; }
  public double getY() { return y; }
  public Block getBlock() { return new Block(this); }

  public Location add(double x, double y, double z) {
    this.x += x; this.y += y; this.z += z;
    return this;
  }

  public Vector getDirection() {
    double xz = Math.cos(Math.toRadians(pitch));
    return new Vector(-xz * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), xz * Math.cos(Math.toRadians(yaw)));
  }

  @Override public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
  /**
   * Prints only x, y and z; Bukkit's toString also names the world, yaw and pitch.
   */
  @Override public String toString() { return x + ", " + y + ", " + z; }
}
