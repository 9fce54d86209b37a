// Stand-in for Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
  BLACK('0'), GRAY('7'), DARK_GRAY('8'), GREEN('a');

  private final char code;

  ChatColor(char code) { this.code = code; }

  @Override public String toString() { return "\u00A7" + code; }

  public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
    // Keeps the code letter's case; Bukkit lowercases it.
    return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
  }
}
