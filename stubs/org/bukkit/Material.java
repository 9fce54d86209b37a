// Stand-in for Bukkit's Material: the two blocks of the flat world.
package org.bukkit;

public enum Material { AIR, STONE }
