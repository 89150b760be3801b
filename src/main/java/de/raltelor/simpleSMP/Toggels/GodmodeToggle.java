/*
 * Keeps a set of player UUIDs that is held only in memory, so god mode ends on restart. toggle
 * flips a player's membership and tells them the result, and isGod answers the damage listener.
 */
package de.raltelor.simpleSMP.Toggels;

import de.raltelor.simpleSMP.Utils.SendMessage;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public class GodmodeToggle {

    private static final Set<UUID> godPlayers = new HashSet<>();

    public static void toggle(Player player) {
        UUID uuid = player.getUniqueId();

        if (godPlayers.contains(uuid)) {
            godPlayers.remove(uuid);
            SendMessage.raw(player, "&cGodmode deaktiviert.");
        } else {
            godPlayers.add(uuid);
            SendMessage.raw(player, "&aGodmode aktiviert.");
        }
    }

    public static boolean isGod(Player player) {
        return godPlayers.contains(player.getUniqueId());
    }
}
