// Stand-in for Bukkit's Projectile: thrown by a player, it lands 5 blocks south of the thrower.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {
  private final Player shooter;

  public Projectile(Player shooter) {
    super(shooter.getLocation().add(0, 0, 5));
    this.shooter = shooter;
  }

  public ProjectileSource getShooter() { return shooter; }
}
