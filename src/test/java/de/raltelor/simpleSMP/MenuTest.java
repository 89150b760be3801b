/*
 * Checks the menus through console lines. A command opens a page, "click N" clicks slot N of the
 * open page, and "look" prints the page's items or a player's state. Each run call returns only
 * the output of its own lines, because StandIn clears its buffer first. The chat lines show which
 * page opened and what each button did.
 */
package de.raltelor.simpleSMP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MenuTest extends StandInTest {

    @Test
    void testGuiPagesAndButtons() {
        // On the test menu, slot 11 sends a chat line and slot 15 switches between page 1 and page
        // 2. On page 2, slot 13 sends its own line.
        assertTrue(server.run("Steve /testgui").contains("[Steve] opens \"§8Test GUI §7(Page 1)\""));
        assertTrue(server.run("Steve click 11").contains("[Steve] §aDu hast Button 1 gedrückt!"));
        assertTrue(server.run("Steve click 15").contains("[Steve] opens \"§8Test GUI §7(Page 2)\""));
        assertTrue(server.run("Steve click 13").contains("[Steve] §7Iron Button geklickt!"));
        assertTrue(server.run("Steve click 15").contains("[Steve] opens \"§8Test GUI §7(Page 1)\""));
    }

    @Test
    void playerManagerPagesAndSettings() {
        // 100000 ticks of playtime is shown as 1.39 h: 100000 / 20 ticks per second is 5000 s, and
        // 5000 / 3600 is 1.388…, rounded to 1.39.
        server.player("Alex").playTicks = 100000;
        String page1 = server.run("Steve /playermanager Alex");
        assertTrue(page1.contains("[Steve] opens \"§8 Manager Alex §8(P1)\""));
        assertTrue(page1.contains("§7World: §fworld, §7Gamemode: §fSURVIVAL, §7Level: §f0, §7Playtime: §f1.39 h]"));

        // On the manager, slot 15 switches between P1 and P2. Slot 10 on P1 opens the settings
        // page, and slot 1 there goes back to P1.
        assertTrue(server.run("Steve click 15").contains("opens \"§8 Manager Alex §8(P2)\""));
        assertTrue(server.run("Steve click 11").contains("[Steve] §6Gold Button geklickt!"));
        assertTrue(server.run("Steve click 15").contains("opens \"§8 Manager Alex §8(P1)\""));
        assertTrue(server.run("Steve click 10").contains("opens \"§8 Settings Alex §8(P1)\""));
        assertTrue(server.run("Steve click 1").contains("opens \"§8 Manager Alex §8(P1)\""));
    }

    @Test
    void settingsIconsFollowTheNewState() {
        server.run("Steve /playermanager Alex", "Steve click 10");

        // Slot 11 cycles Alex's gamemode. SURVIVAL becomes CREATIVE here, and the second click on
        // the next line gives ADVENTURE.
        assertTrue(server.run("Steve click 11").contains("[Steve] §8[§aSimpleSMP§8] §7§7Gamemode von §eAlex §7-> §aCREATIVE"));
        // Slot 13 toggles fly, 12 godmode and 14 vanish. Each icon and its text are redrawn to
        // show the new state.
        server.run("Steve click 11", "Steve click 13", "Steve click 12", "Steve click 14");
        String menu = server.run("Steve look");
        assertTrue(menu.contains("11: SPYGLASS \"§eGamemode: §fADVENTURE\""));
        assertTrue(menu.contains("12: TOTEM_OF_UNDYING \"§aGodmode aktiviert (klicken zum deaktivieren)\""));
        assertTrue(menu.contains("13: LIME_DYE \"§aFly aktiviert (klicken zum deaktivieren)\""));
        assertTrue(menu.contains("14: ENDER_EYE \"§aVanish aktiviert (klicken zum deaktivieren)\""));
        // Alex's real state matches the icons. Fly speed is still the default 0.1, because the
        // settings page does not change it.
        assertTrue(server.run("Alex look").contains("allow flight true, flying true, fly speed 0.1, game mode ADVENTURE"));

        // Toggling the three settings off again redraws their icons. One of slots 10 and 15 sets
        // Alex's health to 0 while the settings page stays open.
        server.run("Steve click 12", "Steve click 13", "Steve click 14", "Steve click 10", "Steve click 15");
        menu = server.run("Steve look");
        assertTrue(menu.contains("12: BONE \"§cGodmode deaktiviert (klicken zum aktivieren)\""));
        assertTrue(menu.contains("13: RED_DYE \"§cFly deaktiviert (klicken zum aktivieren)\""));
        assertTrue(menu.contains("14: BARRIER \"§cVanish deaktiviert (klicken zum aktivieren)\""));
        assertTrue(menu.contains("\"§8 Settings Alex §8(P1)\""));
        assertEquals(0, server.player("Alex").getHealth());
    }

    @Test
    void onlyClicksAndDragsInAMenuAreCancelled() {
        server.run("Steve /testgui");

        // With a menu open, slot 11 is cancelled even on a shift-click. Slot 40 lets a plain click
        // through, but its shift-clicks and double-clicks are cancelled, and so is a drag.
        assertTrue(server.run("Steve click 11 SHIFT_LEFT").contains("[Steve click] 11 cancelled"));
        assertTrue(server.run("Steve click 40").contains("[Steve click] 40 not cancelled"));
        assertTrue(server.run("Steve click 40 SHIFT_LEFT", "Steve click 40 DOUBLE_CLICK").contains("[Steve click] 40 cancelled\n[Steve click] 40 cancelled"));
        assertTrue(server.run("Steve drag 12").contains("[Steve drag] 12 cancelled"));
    }

    @Test
    void playerManagerErrors() {
        // Alex lacks the permission, Nobody is not online, and the console is not a player. Each
        // reply is read from the messages file.
        assertTrue(server.run("Alex /playermanager").contains("[Alex] §8[§aSimpleSMP§8] §7§cDazu hast du keine Rechte."));
        assertTrue(server.run("Steve /playermanager Nobody").contains("§cDieser Spieler ist nicht online."));
        assertTrue(server.run("/playermanager").contains("§cDieser Befehl ist nur für Spieler."));
    }
}
