// Stand-in for MCStats Metrics: sends nothing anywhere.
package org.mcstats;

import java.io.IOException;
import org.bukkit.plugin.Plugin;

public class Metrics {
  public Metrics(Plugin plugin) throws IOException {}

  public boolean start() { return true; }
}
