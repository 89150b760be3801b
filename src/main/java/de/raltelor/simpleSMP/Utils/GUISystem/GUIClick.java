/*
 * Single-method callback receiving the player who clicked a GUI button.
 */
package de.raltelor.simpleSMP.Utils.GUISystem;

import org.bukkit.entity.Player;

@FunctionalInterface
public interface GUIClick {
    void onClick(Player player);
}
