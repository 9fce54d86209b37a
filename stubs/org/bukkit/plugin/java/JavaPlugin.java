// Stand-in for Bukkit's JavaPlugin: data folder plugins/<name>.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
  /**
   * Resolved under the working directory at construction, so the server's description must already
   * be set; Bukkit uses the loader's data folder.
   */
  private final File configFile = new File("plugins/" + Bukkit.getServer().description.get("name") + "/config.yml");
  private FileConfiguration config;

  public Server getServer() { return Bukkit.getServer(); }
  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

  public void saveDefaultConfig() {
    configFile.getParentFile().mkdirs();
    try {
      if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  public void reloadConfig() { config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), configFile); }
}
