package me.jalmetra.mchubessentials;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.jupiter.api.*;

// Drives the plugin through the stand-in server, as the launcher does, and reads what it prints.
class McHubEssentialsTest {
  private final PrintStream console = System.out;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final Path config = Paths.get("plugins/McHubEssentials/config.yml");
  private Server server;
  private Player alex, bob;

  @BeforeEach
  void start() throws Exception {
    Files.deleteIfExists(config);
    System.setOut(new PrintStream(out, true, "UTF-8"));
    server = new Server();
    Bukkit.setServer(server);
    server.load();
    alex = server.join("Alex", true);
    bob = server.join("Bob", false);
  }

  @AfterEach
  void stop() {
    System.setOut(console);
  }

  // The lines printed since the last call.
  private String seen() throws Exception {
    String lines = out.toString("UTF-8");
    out.reset();
    return lines;
  }

  // Asserts that these lines were printed, in this order, since the last call.
  private String shows(String... lines) throws Exception {
    String seen = seen();
    int at = 0;
    for (String line : lines) assertTrue((at = seen.indexOf(line + "\n", at)) >= 0, line + " is not in\n" + seen);
    return seen;
  }

  // Writes these settings over the defaults, and the operator reloads them.
  private void configure(String yaml) throws Exception {
    Files.write(config, yaml.getBytes("UTF-8"));
    server.chat(alex, "/mchubessentials reload");
    seen();
  }

  @Test
  void sidebarShowsNineLinesInOrder() throws Exception {
    shows("[Bob] sidebar \u00A76\u00A7lHub", "[Bob] sidebar 9 \u00A78", "[Bob] sidebar 8 \u00A7eDonate:", "[Bob] sidebar 7 \u00A7fshop.hub.net",
        "[Bob] sidebar 6 \u00A77", "[Bob] sidebar 5 \u00A7eWebsite:", "[Bob] sidebar 4 \u00A7fwww.hub.net", "[Bob] sidebar 3 \u00A70",
        "[Bob] sidebar 2 \u00A7eVote:", "[Bob] sidebar 1 \u00A7f/vote");
  }

  @Test
  void fartPlaysSmokeAndExplosion() throws Exception {
    seen();
    server.chat(alex, "/fart");
    assertEquals("[world] effect SMOKE at 0.5, 64.0, 0.5\n[world] sound EXPLODE at 0.5, 65.0, 0.5\n", seen());
  }

  @Test
  void fartDisabledOnlySaysSo() throws Exception {
    configure("farting-enabled: false");
    server.chat(alex, "/fart");
    assertEquals("[Alex] \u00A7cFarting is disabled.\n", seen());
  }

  @Test
  void versionCommandsShowTheVersionMessage() throws Exception {
    seen();
    for (String command : new String[] {"/ver", "/version", "/about"}) {
      server.chat(alex, command);
      assertEquals("[Alex] \u00A7fThis server runs \u00A7aMcHubEssentials 0.7\n", seen());
    }
  }
}
