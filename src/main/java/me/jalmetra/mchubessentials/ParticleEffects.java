/*
 * Ties three particle kinds to Bukkit effects and sends one kind to a single player through
 * Spigot's playEffect, visible within 64 blocks.
 */
package me.jalmetra.mchubessentials;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public enum ParticleEffects {
  CLOUD(Effect.CLOUD),
  FLAME(Effect.FLAME),
  CRIT(Effect.CRIT);

  // How far away, in blocks, the particles can be seen.
  private static final int RADIUS = 64;

  private final Effect effect;

  ParticleEffects(Effect effect) {
    this.effect = effect;
  }

  public void sendToPlayer(Player player, Location location, float offsetX, float offsetY, float offsetZ, float speed, int count) throws Exception {
    // Id and data stay 0, while the offsets, speed and count come from the caller unchanged.
    player.spigot().playEffect(location, effect, 0, 0, offsetX, offsetY, offsetZ, speed, count, RADIUS);
  }
}
