/*
 * These tests load the plug-in from target/classes into ConsoleServer, using a temporary plugins
 * folder, and drive it through console lines. start builds the server, loads the plug-in and runs
 * the given number of ticks. assertLines then dispatches one line and compares every message sent
 * back with the expected list. The tests check that the default config.yml is written on the
 * twentieth tick, that each rank label prints its own four lines, that a config file already
 * present is left as is and its values used, and that a label of no rank prints nothing.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.ConsoleServer;

/** Each job through the stand-in server, with the plug-in loaded from target/classes. */
class YTUtilitiesTest {
    /**
     * This rule line is printed above and below each rank section, with a colour code in front of
     * it.
     */
    private static final String RULE = "________________________________";
    private static final String PERKS = " rank you have acces to: /fly, /add /more /commands /here";

    @TempDir
    File plugins;
    private final List<String> lines = new ArrayList<>();
    /**
     * start sets this anew in each test, since JUnit 5 makes a new test instance per test method.
     */
    private ConsoleServer server;

    private File config() {
        return new File(plugins, "YTUtilities/config.yml");
    }

    private void start(int ticks) throws Exception {
        server = new ConsoleServer(plugins);
        server.load(new File("target/classes"));
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    private void assertLines(String line, String... expected) {
        lines.clear();
        // dispatch gives false for a label with no registered command, so this also checks that
        // the label was declared and the executor answered true.
        assertTrue(server.dispatch(lines::add, line));
        assertEquals(List.of(expected), lines);
    }

    @Test
    void firstStartWritesTheDefaultsAfterTwentyTicks() throws Exception {
        config().getParentFile().mkdirs();
        start(19);
        // After 19 ticks there is still no file, and the next tick creates it. So the write
        // happens on exactly the twentieth tick.
        assertFalse(config().exists());
        server.tick();
        String yaml = Files.readString(config().toPath());
        // SnakeYAML loads mappings as LinkedHashMap, so the key order checked below is the order
        // written to the file.
        Map<String, Map<String, Map<String, Object>>> file = new Yaml().load(yaml);
        Map<String, Map<String, Object>> messages = file.get("Messages");
        assertEquals(List.of("myt", "yt", "twitch", "famous", "famousplus"), List.copyOf(messages.keySet()));
        assertEquals(List.of(50, 100, 100, 1000, 5000), messages.values().stream().map(rank -> rank.get("Subs")).toList());
        assertEquals("You Can apply in: http://myserverweb.com", messages.get("yt").get("Msg2"));
    }

    @Test
    void eachRankCommandPrintsItsOwnSection() throws Exception {
        start(20);
        assertRank("myt", "MYT rank you need:§450", "§7", "§5");
        // "/yt" and "FAMOUS" check that dispatch strips a leading slash and lowercases the label
        // before looking up the command.
        assertRank("/yt", "YT rank you need:§c100", "§7", "§5");
        assertRank("twitch", "TWITCH rank you need:§c100", "§a", "§5");
        assertRank("FAMOUS", "FAMOUS rank you need:§c1000", "§7", "§7");
        assertRank("famous+", "FAMOUS+ rank you need:§c5000", "§7", "§5");
    }

    private void assertRank(String line, String need, String perksColor, String lastRuleColor) {
        // The first word of need names the rank. For "MYT rank you need:§450" the third line is
        // perksColor + "With MYT rank you have acces to: ...".
        assertLines(line, "§5" + RULE, "§aTo apply for " + need, perksColor + "With " + need.split(" ")[0] + PERKS, lastRuleColor + RULE);
    }

    @Test
    void anEditedConfigIsKeptAndShown() throws Exception {
        config().getParentFile().mkdirs();
        // This file has no Msg2 and no other ranks, so the output must come from these values and
        // not from defaults.
        String edited = "Messages:\n  yt:\n    Subs: 7\n    Msg: 'Need:'\n    Msg3: Perks\n";
        Files.writeString(config().toPath(), edited);
        start(40);
        assertEquals(edited, Files.readString(config().toPath()));
        assertLines("yt", "§5" + RULE, "§aNeed:§c7", "§7Perks", "§5" + RULE);
    }

    @Test
    void aLabelOfNoRankPrintsNothingAndIsHandled() throws Exception {
        start(20);
        // This calls the executor directly, bypassing dispatch, with a null command and lines::add
        // as the sender.
        assertTrue(new commands(YTUtilities.instance).onCommand(lines::add, null, "other", new String[0]));
        assertTrue(lines.isEmpty());
    }
}
