package me.jalmetra.mchubessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the plugin through the stand-in server, as the launcher does, and reads what it prints.
class McHubEssentialsTest {
  private final PrintStream console = System.out;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private Server server;
  private Player alex;

  @BeforeEach
  void start() throws Exception {
    new File("plugins/McHubEssentials/config.yml").delete();
    System.setOut(new PrintStream(out, true, "UTF-8"));
    server = new Server();
    Bukkit.setServer(server);
    server.load();
    alex = server.join("Alex", true);
  }

  @AfterEach
  void stop() {
    System.setOut(console);
  }

  // The lines printed since the last call.
  private List<String> seen() throws Exception {
    List<String> lines = Arrays.asList(out.toString("UTF-8").split("\n"));
    out.reset();
    return lines;
  }

  @Test
  void versionCommandShowsTheVersionMessage() throws Exception {
    seen();
    server.chat(alex, "/ver");
    assertEquals("[Alex] \u00A7fThis server runs \u00A7aMcHubEssentials 0.7", seen().get(0));
  }
}
