// Stand-in for Bukkit's Effect: the effects and particles the plugin plays.
package org.bukkit;

public enum Effect { SMOKE, CLOUD, FLAME, CRIT }
