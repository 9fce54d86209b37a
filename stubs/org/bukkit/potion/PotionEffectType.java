// Stand-in for Bukkit's PotionEffectType: the types the plugin gives.
package org.bukkit.potion;

public enum PotionEffectType { SPEED, JUMP }
