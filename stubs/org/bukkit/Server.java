// Stand-in for the Bukkit server: loads the plugin and plays the players' actions.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
  public Map<String, Map<String, Object>> description;
  private JavaPlugin plugin;
  private final PluginManager pluginManager = new PluginManager();
  private final List<Player> players = new ArrayList<>();
  public final CommandSender console = new CommandSender() {
    public void sendMessage(String message) { System.out.println("[CONSOLE] " + message); }
    public boolean isOp() { return true; }
  };

  public PluginManager getPluginManager() { return pluginManager; }
  public Collection<? extends Player> getOnlinePlayers() { return players; }
  /**
   * Builds a new manager on each call; Bukkit returns one shared manager.
   */
  public ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
  /**
   * Gives a name-only player that is never online, whereas Bukkit's can yield the online Player.
   */
  public OfflinePlayer getOfflinePlayer(String name) { return () -> name; }

  public JavaPlugin load() throws ReflectiveOperationException {
    description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).newInstance();
    plugin.onEnable();
    return plugin;
  }

  private boolean call(Event event) {
    pluginManager.callEvent(event);
    return !event.isCancelled();
  }

  public Player join(String name, boolean op) {
    Player player = new Player(name, op, new Location(new World("world"), 0.5, 64, 0.5, 0, 0));
    players.add(player);
    call(new PlayerJoinEvent(player));
    Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
    if (sidebar == null) return player;
    player.sendMessage("sidebar " + sidebar.displayName);
    sidebar.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
        .forEach(line -> player.sendMessage("sidebar " + line.getValue() + " " + line.getKey()));
    return player;
  }

  public void chat(Player player, String text) {
    if (!text.startsWith("/")) {
      if (call(new PlayerChatEvent(player))) for (Player p : players) p.sendMessage("<" + player.getName() + "> " + text);
      return;
    }
    if (call(new PlayerCommandPreprocessEvent(player, text))) command(player, text.substring(1));
  }

  public void command(CommandSender sender, String line) {
    String[] words = line.split(" ");
    String label = words[0].toLowerCase();
    // Looks up only this plugin's plugin.yml commands by lowercased label; Bukkit also resolves
    // aliases and other plugins' commands.
    Map<?, ?> command = (Map<?, ?>) description.get("commands").get(label);
    if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
    else if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length)))
      sender.sendMessage(String.valueOf(command.containsKey("usage") ? command.get("usage") : "/<command>").replace("<command>", label));
  }

  public void jump(Player player) {
    if (player.getAllowFlight() && call(new PlayerToggleFlightEvent(player))) player.setFlying(true);
  }

  public void moveTo(Player player, double y) {
    player.teleport(player.getLocation().add(0, y - player.getLocation().getY(), 0));
    call(new PlayerMoveEvent(player));
  }

  public void fall(Player player) {
    if (call(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL))) player.sendMessage("took fall damage");
  }

  public void hit(Projectile projectile) {
    call(new ProjectileHitEvent(projectile));
    Player thrower = projectile.getShooter();
    if (projectile instanceof EnderPearl && call(new PlayerTeleportEvent(thrower, PlayerTeleportEvent.TeleportCause.ENDER_PEARL))) {
      thrower.teleport(projectile.getLocation());
      thrower.sendMessage("teleported to " + projectile.getLocation());
    }
  }

  public void quit(Player player) {
    call(new PlayerQuitEvent(player));
    players.remove(player);
  }

  public void disable() { plugin.onDisable(); }
}
