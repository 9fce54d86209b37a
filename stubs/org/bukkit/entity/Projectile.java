// Stand-in for Bukkit's Projectile: lands 5 blocks south of the thrower.
package org.bukkit.entity;

public class Projectile extends Entity {
  private final Player shooter;

  public Projectile(Player shooter) {
    super(shooter.getLocation().add(0, 0, 5));
    this.shooter = shooter;
  }

  public Player getShooter() { return shooter; }
}
