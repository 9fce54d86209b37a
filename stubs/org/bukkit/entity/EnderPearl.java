// Stand-in for Bukkit's EnderPearl.
package org.bukkit.entity;

public class EnderPearl extends Projectile {
  public EnderPearl(Player shooter) { super(shooter); }
}
