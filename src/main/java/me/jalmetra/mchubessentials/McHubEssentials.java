/*
 * Runs a hub-server plugin whose single class is both the plugin and its only event listener.
 * onEnable registers the class, and each handler reads config.yml when its event fires, so a
 * reload through the mchubessentials command changes later behaviour without registering again.
 * Players take no fall damage and get a double jump: onPlayerFly turns the flight toggle into a
 * launch, and onMove re-arms it on landing. On join a player can get jump and speed effects, a
 * timed bar message and a sidebar. Help, plugins and version commands are answered with configured
 * text, and snowball and ender pearl hits show particles to the shooter.
 */
package me.jalmetra.mchubessentials;

import java.io.IOException;

import me.confuser.barapi.BarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.mcstats.Metrics;

public class McHubEssentials extends JavaPlugin implements Listener {
  @Override
  public void onEnable() {
    // The enable message goes straight to standard output, not through the plugin logger.
    System.out.println("[McHubEssentials] Version 0.7 Enabled! Made by hubdev");
    PluginManager pm = getServer().getPluginManager();
    // The plugin passes itself as the listener, so every @EventHandler method in this class
    // becomes active here.
    pm.registerEvents(this, this);
    // Writes the bundled config.yml only when no config file exists yet, so edits made by the
    // server owner are kept.
    saveDefaultConfig();
    try {
      // If Metrics throws an IOException it is caught and ignored, so enabling the plugin still
      // completes.
      Metrics metrics = new Metrics(this);
      metrics.start();
    } catch (IOException e) {
    }
  }

  @Override
  public void onDisable() {
    System.out.println("[McHubEssentials] Version 0.7 Disabled! Made by hubdev");
  }

  //Disable Fall Damage

  @EventHandler
  public void onEntityDamage(EntityDamageEvent e)
  {
    // Only players are affected; fall damage to mobs and other entities goes through unchanged.
    if (!(e.getEntity() instanceof Player)) return;
    // Only the FALL cause is cancelled, so landing after a double-jump launch does no harm while
    // other damage still applies.
    if (e.getCause() == EntityDamageEvent.DamageCause.FALL) e.setCancelled(true);
  }

  //Allow flying again once standing on a block

  @EventHandler
  public void onMove(PlayerMoveEvent event) {
    // Creative players keep normal flight and are left alone, matching the creative check in
    // onPlayerFly.
    if (event.getPlayer().getGameMode() != GameMode.CREATIVE) {
      // Looks at the block under the block holding the player's feet. Once that block is not air,
      // flight is allowed again, which re-arms the double jump; between landings onPlayerFly keeps
      // it disabled.
      if (event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) {
        event.getPlayer().setAllowFlight(true);
      }
    }
  }

  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Console senders give null here, so any branch that needs a location must check player first.
    Player player = sender instanceof Player ? (Player)sender : null;

      // The labels are tested one after another with separate ifs, and each matches
      // case-insensitively.
      if (commandLabel.equalsIgnoreCase("mchubessentials")) {
        if (args.length == 1) {
          // A non-op sender, or any other argument, gets no reply at all.
          if (args[0].equalsIgnoreCase("reload") && sender.isOp()) {
            reloadConfig();
            sender.sendMessage(ChatColor.GREEN + "Config reloaded.");
          }
        }
      }

      if (commandLabel.equalsIgnoreCase("fart")) {
        // Needs a player sender and the value "true". With "false" only the disabled message is
        // sent; any other value does nothing.
        if (player != null && getConfig().getString("farting-enabled").equalsIgnoreCase("true")) {
          // add(0,0,0) leaves the location where it is, so the smoke appears at the feet, while
          // the sound below is played one block higher.
          player.getPlayer().getLocation().getWorld().playEffect(player.getPlayer().getLocation().add(0.0D, 0.0D, 0.0D), Effect.SMOKE, 0);	
          player.getPlayer().getLocation().getWorld().playSound(player.getPlayer().getLocation().add(0.0D, 1.0D, 0.0D), Sound.EXPLODE, 1.0F, 1.0F);
        }
        if (getConfig().getString("farting-enabled").equalsIgnoreCase("false")) {
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("farting-disabled-message")));
        }
      }

      // Uses the same eight help-line keys as onCommandHelp, so both routes show the same text.
      if (commandLabel.equalsIgnoreCase("?"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line1")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line2")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line3")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line4")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line5")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line6")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line7")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line8")));	
      }

      if (commandLabel.equalsIgnoreCase("pl")) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("plugins")));
      }

      if (commandLabel.equalsIgnoreCase("ver")) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("version")));
      }

    // Always returns true, so Bukkit never prints the command's usage text, even when no branch
    // matched.
    return true;
  }

  //Jump and Speed Potions

  @EventHandler
  public void onPlayerJoinPotions(PlayerJoinEvent event) {
    Player player = event.getPlayer();

    // Duration 9999 is in ticks, roughly 500 seconds at 20 ticks per second. The amplifier 1 gives
    // level II, since amplifier 0 is level I.
    if (getConfig().getString("jump-enabled").equalsIgnoreCase("true")) {
      int duration = 9999;
      int level = 1;
      PotionEffect effect = new PotionEffect(PotionEffectType.JUMP, duration, level);
      player.addPotionEffect(effect);
    }

    if (getConfig().getString("speed-enabled").equalsIgnoreCase("true")) {
      int duration = 9999;
      int level = 1;
      PotionEffect effect = new PotionEffect(PotionEffectType.SPEED, duration, level);
      player.addPotionEffect(effect);
    }
  }

  @EventHandler
  public void onPlayerQuit(PlayerQuitEvent event) {
    Player player = event.getPlayer();
    // Clears the effects on quit so the timed effects given at join do not carry over to the next
    // login.
    clearPotions(player);
  }

  public void clearPotions(Player p)
  {
    // Any null entries in the type array are skipped by the check before the player is queried.
    for (PotionEffectType e : PotionEffectType.values()) {
    if ((e != null) && 
      (p.hasPotionEffect(e))) p.removePotionEffect(e);
    }
  }

  //Double Jump!

  @EventHandler
  public void onPlayerFly(PlayerToggleFlightEvent event) {
    Player player = event.getPlayer();

    if (player.getGameMode() != GameMode.CREATIVE) {
      // Cancelling the toggle keeps the player from actually flying. Turning off allowFlight
      // blocks a second launch until onMove finds ground below again.
      event.setCancelled(true);
      player.setAllowFlight(false);
      player.setFlying(false);
      // Keeps the look direction's horizontal part and replaces the vertical part with 0.7. For
      // example, direction (0.6, -0.2, 0.8) becomes velocity (0.6, 0.7, 0.8).
      player.setVelocity(player.getLocation().getDirection().multiply(1).setY(0.7d));

      if (getConfig().getString("take-off-sound").equalsIgnoreCase("true")) {
        player.getLocation().getWorld().playSound(player.getLocation(), Sound.BAT_TAKEOFF, 1, -5);
      }
      if(getConfig().getString("cloud-effect").equalsIgnoreCase("true")) {
        // The particle is sent to every online player at the jumper's location. An exception is
        // printed and the loop moves on to the next player.
        for (Player p : Bukkit.getOnlinePlayers()) {
          try {
            // The jumper's experience bar is reset to zero on each pass of the loop.
            ParticleEffects.CLOUD.sendToPlayer(p, player.getLocation(), 1f, 1f, 1f, 1, 40);player.setExp(0.0F);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  //Login Message

  @EventHandler
  public void onPlayerJoinLoginMessage(PlayerJoinEvent event) {
    // The bar message stays up for this many seconds.
    int seconds = 15;

    if (getConfig().getString("bar-enabled").equalsIgnoreCase("true")) {
      String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("login-message"));
      BarAPI.setMessage(event.getPlayer(), message, seconds);
    }
  }

  //Sidebar
  @EventHandler
  public void onPlayerJoinSidebar(PlayerJoinEvent event) {
    Player player = event.getPlayer();
    if (getConfig().getString("scoreboard-enabled").equalsIgnoreCase("true")) {
      ScoreboardManager manager = Bukkit.getScoreboardManager();
      Scoreboard board = manager.getNewScoreboard();
      // A dummy objective changes its scores only through code, so the values set below stay
      // fixed.
      Objective sidebar = board.registerNewObjective("lives", "dummy");
      sidebar.setDisplaySlot(DisplaySlot.SIDEBAR);
      sidebar.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("display-name")));
      player.setScoreboard(board);
      // Sidebar entries are keyed by name, so two entries with the same text merge into one line.
      // Each spacer has a colour code of its own; configured texts must likewise all differ.
      Score spacer_3 = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.DARK_GRAY + ""));
      // The sidebar sorts entries from highest to lowest score. Scores 9 down to 1 therefore put
      // the donate block at the top and the vote command at the bottom.
      spacer_3.setScore(9);
      Score donate_message = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("donate-message"))));
      donate_message.setScore(8);
      Score donate_link = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("donate-link"))));
      donate_link.setScore(7);
      Score spacer_2 = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.GRAY + ""));
      spacer_2.setScore(6);
      Score website_message = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("website-message"))));
      website_message.setScore(5);
      Score website_link = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("website-link"))));
      website_link.setScore(4);
      Score spacer_1 = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.BLACK + ""));
      spacer_1.setScore(3);
      Score vote_message = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("vote-message"))));
      vote_message.setScore(2);
      Score vote_command = sidebar.getScore(Bukkit.getOfflinePlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("vote-command"))));
      vote_command.setScore(1);
    }
  }

  //Help

  @EventHandler(priority=EventPriority.LOWEST)
  public void onCommandHelp(PlayerCommandPreprocessEvent event) {
    // LOWEST priority runs first, so the cancel here stops other plugins' handlers that ignore
    // cancelled events.
    if (event.getMessage().toLowerCase().matches("/help( .*)?")) {
      // The cancel also keeps the server from running its own help command. The regex matches
      // "/help" and "/help 2" but not "/helpme", because a space must follow the word.
      event.setCancelled(true);
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line1")));
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line2")));
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line3")));
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line4")));
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line5")));
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line6")));
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line7")));
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-line8")));
    }
  }

  //Plugins

  @EventHandler(priority=EventPriority.LOWEST)
  public void onCommandPlugins(PlayerCommandPreprocessEvent event) {
    if (event.getMessage().toLowerCase().matches("/plugins( .*)?")) {
      // Stops the server's plugin list from being shown and sends the configured text in its
      // place.
      event.setCancelled(true);
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("plugins")));
    }
  }

  //Version

  @EventHandler(priority=EventPriority.LOWEST)
  public void onCommandVersion(PlayerCommandPreprocessEvent event) {
    if (event.getMessage().toLowerCase().matches("/version( .*)?")) {
      event.setCancelled(true);
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("version")));
    }
  }

  //Version2

  @EventHandler(priority=EventPriority.LOWEST)
  public void onCommandAbout(PlayerCommandPreprocessEvent event) {
    // Treats /about as another name for /version and sends the same configured version text.
    if (event.getMessage().toLowerCase().matches("/about( .*)?")) {
      event.setCancelled(true);
      event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("version")));
    }
  }

  //Chat

  @EventHandler
  public void onPlayerChat(PlayerChatEvent event) {
    Player player = event.getPlayer();

    // Every chat message is cancelled for every player while this is "true", and the sender alone
    // gets the disabled-chat text.
    if (getConfig().getString("disable-chat").equalsIgnoreCase("true")) {
      event.setCancelled(true);
      player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("disabled-chat-message")));
    }
  }

  //Sidebar

  @EventHandler
  public void onPlayerQuitSidebar(PlayerQuitEvent event) { Player player = event.getPlayer();

  // Gives the player a fresh, empty scoreboard on quit, but only when the sidebar option is
  // "false".
  if (getConfig().getString("scoreboard-enabled").equalsIgnoreCase("false")) {
    ScoreboardManager manager = Bukkit.getScoreboardManager();
    player.setScoreboard(manager.getNewScoreboard());
  }
  }

  @EventHandler
  public void onProjectileHit(ProjectileHitEvent event) {
    // The snowball and ender pearl branches are separate checks. A projectile is only one of these
    // types, so at most one branch runs.
    if ((event.getEntity() instanceof Snowball)) {
      Projectile projectile = event.getEntity();
      if (projectile.getShooter() instanceof Player) {
        Player p = (Player)projectile.getShooter();
        if(getConfig().getString("snowballs-enabled").equalsIgnoreCase("true")) {
          try{ 
            // The flame particle goes to the shooter alone, at the spot where the projectile
            // landed.
            ParticleEffects.FLAME.sendToPlayer(p, projectile.getLocation(), 0.2f, 0.2f, 0.2f, 1, 100);
            p.setExp(0.0F);
          }catch(Exception e){
            e.printStackTrace();
          }
        }
      }
    }

    if ((event.getEntity() instanceof EnderPearl)) {
      Projectile projectile = event.getEntity();
      if (projectile.getShooter() instanceof Player) {
        Player p = (Player)projectile.getShooter();
        if(getConfig().getString("enderpearls-enabled").equalsIgnoreCase("true")) {
          try{ 
            // Pearls show crit particles to the shooter the same way snowballs show flames.
            ParticleEffects.CRIT.sendToPlayer(p, projectile.getLocation(), 0.2f, 0.2f, 0.2f, 1, 100);
            p.setExp(0.0F);
          }catch(Exception e){
            e.printStackTrace();
          }
        }
      }
    }
  }

  @EventHandler
  public void onEnderpearlTeleport(PlayerTeleportEvent event) {
    // Paired with the branch above: when enderpearls-enabled is "true", pearl teleports are
    // cancelled, so a pearl gives only its particles and the thrower stays in place.
    if(event.getCause().equals(PlayerTeleportEvent.TeleportCause.ENDER_PEARL)) {
      if (getConfig().getString("enderpearls-enabled").equalsIgnoreCase("true")) {
        event.setCancelled(true);
      }
    }
  }
}
