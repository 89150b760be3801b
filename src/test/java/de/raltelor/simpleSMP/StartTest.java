/*
 * Starts the plug-in on a temporary folder and checks what it leaves on disk: the default config
 * and messages files, and the database with its vanished_players table. It then checks that a
 * hand-edited messages file survives a restart unchanged, and that a key missing from it is
 * answered with the key's path.
 */
package de.raltelor.simpleSMP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    Path folder;

    @Test
    void startCreatesTheFilesAndBindsTheCommands() throws Exception {
        Path data = folder.resolve("plugins/SimpleSMP");
        try (StandIn server = new StandIn(folder)) {
            assertTrue(Files.readString(data.resolve("config.yml")).contains("language: de"));
            assertTrue(Files.readString(data.resolve("messages_de.yml")).contains("no-permission"));
            assertTrue(server.run("join Steve", "op Steve", "Steve /fly").contains("§aFly §aactivated"));
        }
        // Closing StandIn stops the server, and shutdown must have closed the plug-in's
        // connection. Main.instance still refers to the stopped plug-in.
        assertTrue(Main.instance.databaseManager.getConnection().isClosed());
        // A fresh connection to the file proves the table is stored in database.db itself.
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + data.resolve("database.db"));
             ResultSet tables = connection.getMetaData().getTables(null, null, "vanished_players", null)) {
            assertTrue(tables.next());
        }
    }

    @Test
    void anEditedMessagesFileIsKeptAndAMissingKeyIsNamed() throws Exception {
        Path messages = folder.resolve("plugins/SimpleSMP/messages_de.yml");
        // A first start and stop writes the default files. The messages file is then replaced with
        // a single key.
        new StandIn(folder).close();
        Files.writeString(messages, "general:\n  player-only: '&cNur im Spiel.'\n", StandardCharsets.UTF_8);

        try (StandIn server = new StandIn(folder)) {
            assertTrue(server.run("/fly").contains("§8[§aSimpleSMP§8] §7§cNur im Spiel."));
            // Alex is not an op, so the no-permission key is needed, and it is missing from the
            // edited file.
            assertTrue(server.run("join Alex", "Alex /fly").contains("[Alex] §8[§aSimpleSMP§8] §7§cMissing message: general.no-permission"));
        }
        // The plug-in must neither rewrite the edited file nor add the missing keys back to it.
        assertEquals("general:\n  player-only: '&cNur im Spiel.'\n", Files.readString(messages));
    }
}
