// Stand-in for Bukkit's Block: stone below y 64, air above.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
  private final Location location;

  public Block(Location location) { this.location = location; }
  public Block getRelative(BlockFace face) { return new Block(location.clone().add(0, face.getModY(), 0)); }
  public Material getType() { return location.getY() < 64 ? Material.STONE : Material.AIR; }
}
