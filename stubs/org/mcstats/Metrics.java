// Stand-in for MCStats Metrics: the statistics service is not rebuilt, so nothing is sent anywhere.
package org.mcstats;

import java.io.IOException;
import org.bukkit.plugin.Plugin;

public class Metrics {
  public Metrics(Plugin plugin) throws IOException {}

  public boolean start() { return true; }
}
