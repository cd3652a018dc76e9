/*
 * Drives the night vision plug-in through the console-driven Server and checks both the lines it
 * prints and the config.yml it writes. Each test first calls server.enable(), which builds a new
 * plug-in instance. Lines are then sent through send, which clears the captured output before
 * handling them, so each assertion sees only that batch. The config file is deleted before every
 * test, so no test inherits saved state, and saved reads one key back from disk.
 */
package gg.quavimex.nightVisionPlugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in in the stand-in host, whose working directory here is target/. */
class NightVisionPluginTest {
    private static final Path CONFIG = Path.of("plugins/NightVisionPlugin/config.yml");
    /**
     * The config key for Alex is the same name-based UUID that Player.getUniqueId derives, so
     * saved(ALEX) reads his stored toggle.
     */
    private static final String ALEX = UUID.nameUUIDFromBytes("OfflinePlayer:Alex".getBytes(UTF_8)).toString();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Every message and effect line printed by the server and its players lands in out, and
     * autoflush keeps it current for each read.
     */
    private final Server server = new Server(new PrintStream(out, true, UTF_8));

    /**
     * Parses the file on each call, so it sees only what the plug-in has saved to disk and not its
     * in-memory config; a missing key gives null.
     */
    private static Object saved(String key) throws Exception {
        return new Yaml().<Map<String, Object>>load(Files.readString(CONFIG)).get(key);
    }

    @BeforeEach
    void clearConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    private String send(String... lines) throws Exception {
        // Without the reset, output from earlier lines, such as the joins, would leak into the
        // next comparison.
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString(UTF_8);
    }

    @Test
    void enableSeedsOrKeepsDisabledAndDisableSavesTheConfig() throws Exception {
        server.enable();
        assertEquals(false, saved("disabled"));
        // The second enable makes a new plug-in instance, which must read this file rather than
        // reseed disabled as false.
        Files.writeString(CONFIG, "disabled: true\n");
        server.enable();
        // With the file gone, disabled can only come back as true if disable saves the config that
        // the second enable loaded.
        Files.delete(CONFIG);
        server.disable();
        assertEquals(true, saved("disabled"));
    }

    @Test
    void nvtoggleSwitchesOnAndOffIsRefusedOnceFullToggledAndIgnoresTheConsole() throws Exception {
        server.enable();
        assertEquals("Alex gains NIGHT_VISION\n[Alex] " + GREEN + "Night Vision Enabled\n", send("join Alex", "Alex /nvtoggle"));
        assertEquals(true, saved(ALEX));
        assertEquals("Alex loses NIGHT_VISION\n[Alex] " + RED + "Night Vision Disabled\n", send("Alex /nvtoggle"));
        assertEquals(false, saved(ALEX));
        // In the Player stub, op grants every permission, so Admin's /nvfulltoggle goes through
        // and sets disabled.
        send("join Admin", "op Admin", "Admin /nvfulltoggle");
        assertEquals("[Alex] " + RED + "The NightVision Plugin got Disabled by an Administrator.\n Ask a Administrator to reanable it Again.\n",
                send("Alex /nvtoggle"));
        // A line that starts with / is sent as the console Server, and the plug-in prints nothing
        // for it.
        assertEquals("", send("/nvtoggle"));
    }

    @Test
    void nvfulltoggleNeedsThePermissionAndFlipsDisabledBothWays() throws Exception {
        server.enable();
        // Bo was never made op, so hasPermission is false and the command is refused.
        assertEquals("[Bo] " + RED + "You don't have permission to execute this command.\n", send("join Bo", "Bo /nvfulltoggle"));
        assertEquals("[Admin] " + RED + "NightVision fully Disabled\n", send("join Admin", "op Admin", "Admin /nvfulltoggle"));
        assertEquals(true, saved("disabled"));
        assertEquals("[Admin] " + GREEN + "NightVision fully Enabled\n", send("Admin /nvfulltoggle"));
        assertEquals(false, saved("disabled"));
    }

    @Test
    void aFirstJoinSeedsFalseAndALaterJoinKeepsAChangedValue() throws Exception {
        server.enable();
        send("join Alex");
        assertEquals(false, saved(ALEX));
        Files.writeString(CONFIG, ALEX + ": true\n");
        // The re-enabled plug-in rereads the file, so Alex's join must keep true instead of
        // writing false over it.
        server.enable();
        send("join Alex");
        assertEquals(true, saved(ALEX));
    }

    @Test
    void deathGivesTheEffectBackOnlyToATrueEntry() throws Exception {
        server.enable();
        // While Alex's entry is false, a death prints no effect line.
        assertEquals("", send("join Alex", "death Alex"));
        assertEquals(false, saved(ALEX));
        send("Alex /nvtoggle");
        assertEquals("Alex gains NIGHT_VISION\n", send("death Alex"));
    }
}
