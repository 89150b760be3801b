package de.raltelor.simpleSMP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FlyCommandTest extends StandInTest {

    @Test
    void flyTogglesTheSender() {
        // The expected line is the receiver's name in brackets, then the prefix ending in §7, then
        // the message with its & codes turned into § codes.
        assertTrue(server.run("Steve /fly").contains("[Steve] §8[§aSimpleSMP§8] §7§aFly §aactivated"));
        assertTrue(server.player("Steve").getAllowFlight() && server.player("Steve").isFlying());

        server.run("Steve /fly");
        assertFalse(server.player("Steve").getAllowFlight() || server.player("Steve").isFlying());
    }

    @Test
    void flyWithNameAndSpeedTogglesThatPlayer() {
        // A second argument sets the speed. The sender and the target each get their own message,
        // and the sender's flight stays off.
        String out = server.run("Steve /fly Alex 0.5");

        assertTrue(out.contains("[Steve] §8[§aSimpleSMP§8] §7§aFly §aactivated for §eAlex §7(Speed: 0.5)"));
        assertTrue(out.contains("[Alex] §8[§aSimpleSMP§8] §7§aFly §aactivated §7(Speed: 0.5)"));
        assertTrue(server.player("Alex").getAllowFlight());
        assertEquals(0.5f, server.player("Alex").getFlySpeed());
        assertFalse(server.player("Steve").getAllowFlight());
    }

    @Test
    void errorsAreAnsweredFromTheMessages() {
        assertTrue(server.run("Alex /fly").contains("[Alex] §8[§aSimpleSMP§8] §7§cDazu hast du keine Rechte."));
        assertTrue(server.run("/fly").contains("§cDieser Befehl ist nur für Spieler."));
        assertTrue(server.run("Steve /fly Nobody").contains("§cDieser Spieler ist nicht online."));
        // 1.5 is outside the accepted 0.1 to 1.0 range and "fast" is not a number. None of these
        // attempts switches Alex's flight on, as the last assertion checks.
        assertTrue(server.run("Steve /fly Alex 1.5").contains("§cDie Geschwindigkeit muss zwischen 0.1 und 1.0 liegen."));
        assertTrue(server.run("Steve /fly Alex fast").contains("§cBitte gib eine gültige Zahl als Geschwindigkeit an."));
        assertFalse(server.player("Alex").getAllowFlight());
    }
}
