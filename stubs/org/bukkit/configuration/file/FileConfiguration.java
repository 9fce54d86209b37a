// Stand-in for Bukkit's FileConfiguration: the file over the jar's defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Map<String, Object> values = new HashMap<>();

  public FileConfiguration(InputStream defaults, File file) {
    try (InputStream in = defaults) {
      values.putAll(new Yaml().<Map<String, Object>>load(in));
      if (file.exists()) try (InputStream own = new FileInputStream(file)) { values.putAll(new Yaml().<Map<String, Object>>load(own)); }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Keys are top-level only; Bukkit reads dotted paths into nested sections.
   */
  public String getString(String path) {
    Object value = values.get(path);
    return value == null ? null : value.toString();
  }
}
