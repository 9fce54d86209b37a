// Stand-in for the server's launcher: the named players join, then each line "NAME ACTION" is played.
package org.bukkit.craftbukkit;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;

public class Main {
  public static void main(String[] args) throws Exception {
    Server server = new Server();
    Bukkit.setServer(server);
    server.load();
    Map<String, Player> players = new HashMap<>();
    // Only the first name joins as operator, because players is still empty at that point.
    for (String name : args) players.put(name, server.join(name, players.isEmpty()));
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      String[] words = in.nextLine().trim().split(" ", 2);
      if (words[0].equals("CONSOLE") && words.length > 1) server.command(server.console, words[1]);
      Player player = players.get(words[0]);
      if (player == null || words.length < 2) continue;
      String action = words[1];
      if (action.equals("jump")) server.jump(player);
      else if (action.startsWith("move ")) server.moveTo(player, Double.parseDouble(action.substring(5)));
      else if (action.equals("fall")) server.fall(player);
      else if (action.equals("snowball")) server.hit(new Snowball(player));
      else if (action.equals("pearl")) server.hit(new EnderPearl(player));
      else if (action.equals("quit")) server.quit(players.remove(words[0]));
      else server.chat(player, action);
    }
    // Once input ends, the plugin is disabled and prints its Disabled line.
    server.disable();
  }
}
