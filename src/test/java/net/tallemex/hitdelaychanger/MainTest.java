/*
 * Drives the plugin end to end through StandInServer by feeding it console lines and comparing all
 * printed text with the expected output. Every server made by start() writes into the one shared
 * out buffer, and run() returns the whole buffer so far, not just the output of its own lines. The
 * config lives on disk under plugins/HitDelayChanger, so each test deletes or rewrites it before
 * starting a server to fix which settings apply.
 */
package net.tallemex.hitdelaychanger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;

class MainTest {
    private static final File CONFIG = new File("plugins/HitDelayChanger/config.yml");
    private static final String ENABLED = "[HitDelayChanger] Plugin successfully enabled!\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private StandInServer start() throws Exception { return new StandInServer(new PrintStream(out, true, "UTF-8")); }

    private String run(StandInServer server, String... lines) throws Exception {
        for (String line : lines) server.console(line);
        return out.toString("UTF-8");
    }

    private static void writeConfig(String yaml) throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), yaml.getBytes());
    }

    private static String hit(String target, int ticks) { return target + " no-damage ticks set to 0, " + ticks + " ticks after the hit\n"; }

    @Test
    void enableWritesTheDefaultConfigAndStopDisables() throws Exception {
        CONFIG.delete();
        assertEquals(ENABLED + "[HitDelayChanger] Plugin successfully disabled!\n", run(start(), "stop"));
        assertTrue(CONFIG.exists());
    }

    @Test
    void playerHitClearsNoDamageTicksAfterTheDelayOfItsTargetKind() throws Exception {
        writeConfig("enablePlayers: true\nplayerDelay: 3\n");
        // With only players enabled at delay 3, just the player-on-player hit prints, at 3 ticks;
        // after the config switch only the zombie prints, at 7, since CREEPER is listed as
        // disabled and players are no longer enabled.
        assertEquals(ENABLED + hit("PLAYER", 3), run(start(), "hit PLAYER PLAYER", "hit PLAYER ZOMBIE", "hit ZOMBIE PLAYER", "hit PLAYER ARROW"));
        // Needed because the second server writes into the same stream and run would otherwise
        // return the first run's output too.
        out.reset();
        writeConfig("enableMobs: true\nmobDelay: 7\ndisabledMobs: [CREEPER]\n");
        assertEquals(ENABLED + hit("ZOMBIE", 7), run(start(), "hit PLAYER PLAYER", "hit PLAYER ZOMBIE", "hit PLAYER CREEPER"));
    }

    @Test
    void shitReloadAppliesTheEditedConfigAndPlainShitOnlyShowsUsage() throws Exception {
        CONFIG.delete();
        StandInServer server = start();
        run(server, "hit PLAYER ZOMBIE");
        writeConfig("enableMobs: true\nmobDelay: 3\n");
        // The expected text starts with the earlier hit's 5-tick line, still in the buffer; the
        // edited mobDelay of 3 applies only after shit reload, while plain shit just prints usage,
        // its &c already turned into the section sign.
        assertEquals(ENABLED + hit("ZOMBIE", 5) + "\u00a7cUsage: /shit reload\n" + hit("ZOMBIE", 5) + "\u00a7a[HitDelayChanger] Config reloaded!\n" + hit("ZOMBIE", 3),
                run(server, "shit", "hit PLAYER ZOMBIE", "shit reload", "hit PLAYER ZOMBIE"));
    }
}
