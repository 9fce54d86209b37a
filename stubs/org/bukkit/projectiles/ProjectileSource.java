// Stand-in for Bukkit's ProjectileSource: what throws a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
