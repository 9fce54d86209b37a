/*
 * Each test builds a fresh server in which the operator Alex and the player Bob have joined,
 * captures standard output, and compares the lines that one action prints against exact expected
 * text. start deletes the config, so enabling the plugin writes the defaults again. configure
 * changes settings partway through a test by having the operator reload them. seen empties the
 * buffer, so each assertion covers only what happened since the previous call.
 */
package me.jalmetra.mchubessentials;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.*;

// Drives the plugin through the stand-in server, as the launcher does, and reads what it prints.
class McHubEssentialsTest {
  /**
   * Kept so that stop can restore the real standard output after each test.
   */
  private final PrintStream console = System.out;
  /**
   * Read back as UTF-8 because messages carry the § colour sign.
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final Path config = Paths.get("plugins/McHubEssentials/config.yml");
  private Server server;
  private Player alex, bob;
  /**
   * Output of enabling and of both joins, kept for the tests that check it.
   */
  private String started;

  @BeforeEach
  void start() throws Exception {
    // Without this, an edit made by an earlier test would stay, because the defaults are copied
    // only when no file exists.
    Files.deleteIfExists(config);
    // Redirected before the server is built, so the enable and join lines are captured as well.
    System.setOut(new PrintStream(out, true, "UTF-8"));
    server = new Server();
    // Must come before load, because the plugin reads its name from the server's description while
    // it is being constructed.
    Bukkit.setServer(server);
    server.load();
    alex = server.join("Alex", true);
    bob = server.join("Bob", false);
    started = seen();
  }

  @AfterEach
  void stop() {
    System.setOut(console);
  }

  // The lines printed since the last call.
  private String seen() {
    String lines = new String(out.toByteArray(), StandardCharsets.UTF_8);
    out.reset();
    return lines;
  }

  // Writes these settings over the defaults, and the operator reloads them.
  private void configure(String yaml) throws IOException {
    Files.write(config, yaml.getBytes(StandardCharsets.UTF_8));
    server.chat(alex, "/mchubessentials reload");
    seen();
  }

  @Test
  void enableWritesTheConfigAndDisableSaysSo() {
    assertTrue(started.startsWith("[McHubEssentials] Version 0.7 Enabled! Made by hubdev\n") && Files.exists(config));
    server.disable();
    assertEquals("[McHubEssentials] Version 0.7 Disabled! Made by hubdev\n", seen());
  }

  @Test
  void onlyFallDamageToPlayersIsCancelled() {
    // An uncancelled fall would print took fall damage, so empty output means the plugin cancelled
    // it.
    server.fall(alex);
    assertEquals("", seen());
    EntityDamageEvent lava = new EntityDamageEvent(alex, LAVA);
    EntityDamageEvent notAPlayer = new EntityDamageEvent(new Snowball(alex), FALL);
    server.getPluginManager().callEvent(lava);
    server.getPluginManager().callEvent(notAPlayer);
    assertFalse(lava.isCancelled() || notAPlayer.isCancelled());
  }

  @Test
  void doubleJumpBoostsWithSoundAndCloudForEveryone() {
    // Alex already stands at y 64 with stone below, so the move only fires the move event, and the
    // first expected line shows flight being allowed.
    server.moveTo(alex, 64);
    server.jump(alex);
    // No flying true line follows, so the jump event was cancelled. At yaw 0 and pitch 0,
    // getDirection gives -0.0, -0.0, 1.0, which matches the expected x and z. The cloud goes to
    // each online player.
    assertEquals("[Alex] allowFlight true\n[Alex] allowFlight false\n[Alex] flying false\n[Alex] velocity -0.0, 0.7, 1.0\n"
        + "[world] sound BAT_TAKEOFF at 0.5, 64.0, 0.5\n[Alex] particles CLOUD x40 at 0.5, 64.0, 0.5\n[Alex] exp 0.0\n"
        + "[Bob] particles CLOUD x40 at 0.5, 64.0, 0.5\n[Alex] exp 0.0\n", seen());
  }

  @Test
  void creativeFlightAndMovesOverAirAreLeftAlone() {
    // Bob at y 70 is over air and Alex is in creative mode, so neither move prints anything.
    server.moveTo(bob, 70);
    alex.setGameMode(GameMode.CREATIVE);
    server.moveTo(alex, 64);
    alex.setAllowFlight(true);
    // The test allowed flight itself, and because the jump is not cancelled, flying true is
    // printed.
    server.jump(alex);
    assertEquals("[Alex] allowFlight true\n[Alex] flying true\n", seen());
  }

  @Test
  void onlyAnOperatorOrTheConsoleReloadsTheEditedConfig() throws IOException {
    Files.write(config, "version: edited".getBytes(StandardCharsets.UTF_8));
    // Bob's reload prints nothing and leaves the old setting, so the first /ver still shows the
    // default text.
    server.chat(bob, "/mchubessentials reload");
    server.chat(bob, "/ver");
    server.chat(alex, "/mchubessentials reload");
    server.chat(bob, "/ver");
    // The console counts as an operator, so its reload succeeds too.
    server.command(server.console, "mchubessentials reload");
    assertEquals("[Bob] §fThis server runs §aMcHubEssentials 0.7\n[Alex] §aConfig reloaded.\n[Bob] edited\n[CONSOLE] §aConfig reloaded.\n", seen());
  }

  @Test
  void fartPlaysSmokeAndExplosion() {
    server.chat(alex, "/fart");
    // The console's fart prints nothing. Alex's prints smoke at his feet and the explosion one
    // block higher.
    server.command(server.console, "fart");
    assertEquals("[world] effect SMOKE at 0.5, 64.0, 0.5\n[world] sound EXPLODE at 0.5, 65.0, 0.5\n", seen());
  }

  @Test
  void fartDisabledOnlySaysSo() throws IOException {
    configure("farting-enabled: false");
    server.chat(alex, "/fart");
    assertEquals("[Alex] §cFarting is disabled.\n", seen());
  }

  @Test
  void helpCommandsShowTheEightLines() {
    String help = "[Alex] §6Hub help\n[Alex] §e/? §7this help\n[Alex] §e/fart\n[Alex] §e/pl §7plugins\n[Alex] §e/ver §7version\n"
        + "[Alex] §7Jump twice to double jump.\n[Alex] §7Throw snowballs and pearls.\n[Alex] §6---\n";
    server.chat(alex, "/?");
    server.chat(alex, "/help");
    assertEquals(help + help, seen());
  }

  @Test
  void pluginsCommandsShowThePluginsMessage() {
    String plugins = "[Alex] §fPlugins: §aMcHubEssentials\n";
    server.chat(alex, "/pl");
    server.chat(alex, "/plugins");
    assertEquals(plugins + plugins, seen());
  }

  @Test
  void versionCommandsShowTheVersionMessage() {
    // seen empties the buffer on each pass, so each alias is checked on its own.
    for (String command : new String[] {"/ver", "/version", "/about"}) {
      server.chat(alex, command);
      assertEquals("[Alex] §fThis server runs §aMcHubEssentials 0.7\n", seen());
    }
  }

  @Test
  void joinGivesJumpAndSpeedPotions() {
    assertTrue(started.contains("[Bob] effect JUMP II for 9999 ticks\n[Bob] effect SPEED II for 9999 ticks\n"));
  }

  @Test
  void joinShowsTheLoginBar() {
    assertTrue(started.contains("[Bob] bar for 15 s: §6Welcome to the hub!\n"));
  }

  @Test
  void joinShowsTheSidebarsNineLinesInOrder() {
    assertTrue(started.contains("[Bob] sidebar §6§lHub\n[Bob] sidebar 9 §8\n[Bob] sidebar 8 §eDonate:\n[Bob] sidebar 7 §fshop.hub.net\n"
        + "[Bob] sidebar 6 §7\n[Bob] sidebar 5 §eWebsite:\n[Bob] sidebar 4 §fwww.hub.net\n[Bob] sidebar 3 §0\n[Bob] sidebar 2 §eVote:\n"
        + "[Bob] sidebar 1 §f/vote\n"));
  }

  @Test
  void quitRemovesEveryPotionEffect() {
    server.quit(alex);
    assertEquals("[Alex] effect SPEED removed\n[Alex] effect JUMP removed\n", seen());
  }

  @Test
  void chatGoesThroughUntilDisabled() throws IOException {
    server.chat(bob, "hello");
    assertEquals("[Alex] <Bob> hello\n[Bob] <Bob> hello\n", seen());
    configure("disable-chat: true");
    // The chat event is now cancelled, so nobody receives the line and only Bob is told.
    server.chat(bob, "hello");
    assertEquals("[Bob] §cChat is disabled.\n", seen());
  }

  @Test
  void snowballSendsFlameToTheThrower() {
    // The snowball lands five blocks south of Alex, at z 5.5, and only the thrower gets the
    // particles.
    server.hit(new Snowball(alex));
    assertEquals("[Alex] particles FLAME x100 at 0.5, 64.0, 5.5\n[Alex] exp 0.0\n", seen());
  }

  @Test
  void enderPearlSendsCritAndDoesNotTeleport() {
    // No teleported line appears, so the pearl's teleport event was cancelled.
    server.hit(new EnderPearl(alex));
    assertEquals("[Alex] particles CRIT x100 at 0.5, 64.0, 5.5\n[Alex] exp 0.0\n", seen());
  }

  @Test
  void featuresTurnedOffLeaveOutTheirPart() throws IOException {
    configure("jump-enabled: false\nspeed-enabled: false\nbar-enabled: false\nscoreboard-enabled: false\ntake-off-sound: false\n"
        + "cloud-effect: false\nsnowballs-enabled: false\nenderpearls-enabled: false");
    // Cara joins after the reload, so her join prints no potion, bar or sidebar lines.
    Player cara = server.join("Cara", false);
    server.moveTo(cara, 64);
    server.jump(cara);
    server.hit(new Snowball(cara));
    server.hit(new EnderPearl(cara));
    server.quit(cara);
    // With pearls off, the teleport goes ahead, and the jump shows only the boost, with no sound,
    // cloud or exp. Quitting gives Cara a new scoreboard.
    assertEquals("[Cara] allowFlight true\n[Cara] allowFlight false\n[Cara] flying false\n[Cara] velocity -0.0, 0.7, 1.0\n"
        + "[Cara] teleported to 0.5, 64.0, 5.5\n[Cara] new scoreboard\n", seen());
  }
}
