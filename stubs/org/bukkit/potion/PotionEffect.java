// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {
  public final PotionEffectType type;
  /**
   * Public fields here; Bukkit exposes getters.
   */
  public final int duration, amplifier;

  public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
}
