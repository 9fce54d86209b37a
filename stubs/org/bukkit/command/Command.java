// Stand-in for Bukkit's Command: a command named in plugin.yml.
package org.bukkit.command;

public class Command {
}
