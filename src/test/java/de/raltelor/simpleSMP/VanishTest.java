/*
 * Each test uses Bob as a bystander who is not an op, so visibility can be compared between him
 * and the op Steve. settingsOf opens the settings page for the chosen player.
 */
package de.raltelor.simpleSMP;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Godmode and vanish, toggled from the settings page of the player manager.
 */
class VanishTest extends StandInTest {

    /**
     * Bob joins first. Steve then opens the manager for name and clicks slot 10, which opens its
     * settings page.
     */
    void settingsOf(String name) {
        server.run("join Bob", "Steve /playermanager " + name, "Steve click 10");
    }

    @Test
    void godmodeCancelsDamageUntilToggledOff() {
        settingsOf("Steve");
        assertTrue(server.run("Steve click 12").contains("[Steve] §8[§aSimpleSMP§8] §7§aGodmode aktiviert."));
        // With godmode on, the damage event is cancelled and health stays 20. After it is toggled
        // off, 5 damage takes health to 15.
        assertTrue(server.run("Steve damage 5").contains("[Steve damage] 5 cancelled, health 20.0"));

        assertTrue(server.run("Steve click 12").contains("[Steve] §8[§aSimpleSMP§8] §7§cGodmode deaktiviert."));
        assertTrue(server.run("Steve damage 5").contains("[Steve damage] 5 not cancelled, health 15.0"));
    }

    @Test
    void vanishHidesAndShowsWithTheActionBar() {
        settingsOf("Alex");
        // "wait 41" lets 41 ticks pass. The action bar reminder appears twice in that time, and
        // Bob sees a leave message for Alex.
        String out = server.run("Steve click 14", "wait 41", "Bob look");
        assertTrue(out.contains("[Bob] §eAlex left the game"));
        assertTrue(out.contains("[Alex] §8[§aSimpleSMP§8] §7§aDu bist jetzt im Vanish."));
        assertTrue(out.contains("[Alex actionbar] §7You are §aVANISHED\n[Alex actionbar] §7You are §aVANISHED"));
        assertTrue(out.contains("[Bob look] sees [Steve]"));
        // Bob no longer sees Alex, while Steve, an op, still does.
        assertTrue(server.run("Steve look").contains("[Steve look] sees [Alex, Bob]"));

        out = server.run("Steve click 14", "Bob look");
        assertTrue(out.contains("[Bob] §eAlex joined the game"));
        assertTrue(out.contains("[Alex] §8[§aSimpleSMP§8] §7§cDu bist nicht mehr im Vanish."));
        assertTrue(out.contains("[Bob look] sees [Steve, Alex]"));
        // Once vanish is off, no further action bar reminder is sent.
        assertFalse(server.run("wait 41", "Bob look").contains("actionbar"));
    }

    @Test
    void vanishLastsAcrossARestart() throws InterruptedException {
        // The vanish state set before the restart is read back on the next start. Alex then joins
        // without a join message and gets the action bar reminder at once.
        settingsOf("Alex");
        server.run("Steve click 14");
        server.close();
        server = new StandIn(folder);
        String out = server.run("join Steve", "op Steve", "join Bob", "team Alex", "join Alex", "wait 1", "Bob look", "Steve look", "Alex look");
        assertFalse(out.contains("Alex joined the game"));
        assertTrue(out.contains("[Alex actionbar] §7You are §aVANISHED"));
        assertTrue(out.contains("[Bob look] sees [Steve]"));
        assertTrue(out.contains("[Steve look] sees [Bob, Alex]"));
        assertTrue(out.contains("health 20.0, team none"));
        // Carl, a new player who is not an op, also does not see Alex.
        assertTrue(server.run("join Carl", "Carl look").contains("[Carl look] sees [Steve, Bob]"));
    }

    @Test
    void vanishedPlayersAreCovered() {
        settingsOf("Alex");
        server.run("Steve click 14");

        // For vanished Alex, target and pickup events are cancelled, but Bob's are not. Alex is
        // left out of Bob's tab completion and the server ping list, and Alex's quit sends no
        // leave message.
        assertTrue(server.run("Alex target", "Alex pickup").contains("[Alex target] cancelled\n[Alex pickup] cancelled"));
        assertTrue(server.run("Bob target").contains("[Bob target] not cancelled"));
        assertTrue(server.run("Bob tab A").contains("[Bob tab] []"));
        assertTrue(server.run("Steve tab A").contains("[Steve tab] [Alex]"));
        assertTrue(server.run("ping").contains("ping: [Steve, Bob]"));
        assertFalse(server.run("quit Alex").contains("left the game"));
    }
}
