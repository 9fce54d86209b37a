// Stand-in for Bukkit's Effect.
package org.bukkit;

public enum Effect { SMOKE, CLOUD, FLAME, CRIT }
