// Stand-in for Bukkit's EventPriority: handlers run lowest first.
package org.bukkit.event;

public enum EventPriority { LOWEST, NORMAL }
