/*
 * Flips whether a player may fly and makes them fly or land to match, returning the new state.
 */
package de.raltelor.simpleSMP.Toggels;

import org.bukkit.entity.Player;

public class ToggleFly {

    public static boolean toggle(Player player) {
        boolean newState = !player.getAllowFlight();
        player.setAllowFlight(newState);
        player.setFlying(newState);
        return newState;
    }

    public static void setSpeed(Player player, float speed) {
        // Bukkit accepts fly speeds only from -1 to 1.
        player.setFlySpeed(speed);
    }
}
