/*
 * Flips a player's stored vanish state through the repository's callback lookup. Turning vanish on
 * stores true, hides the player from everyone lacking vanish.see and broadcasts a leave message.
 * It also starts a repeating action bar. Turning it off stores false, shows the player to all and
 * broadcasts a join message. It also stops the bar.
 */
package de.raltelor.simpleSMP.Toggels;

import de.raltelor.simpleSMP.Main;
import de.raltelor.simpleSMP.Utils.ActionBarManager;
import de.raltelor.simpleSMP.Utils.SendMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VanishToggle {

    public static void toggle(Main plugin, Player player) {

        plugin.vanishRepository.isVanished(player.getUniqueId(), isHidden -> {

            // isHidden is the state before the toggle, so false means vanish is being switched on.
            if (!isHidden) {
                // --- Vanish aktivieren ---
                plugin.vanishRepository.setVanished(player.getUniqueId(), true);

                for (Player p : Bukkit.getOnlinePlayers()) {
                    if (!p.hasPermission(Main.pluginname+".vanish.see")) {
                        p.hidePlayer(plugin, player);
                    }
                }


                Bukkit.broadcastMessage("§e" + player.getName() + " left the game");

                SendMessage.raw(player, "&aDu bist jetzt im Vanish.");
                ActionBarManager.start(player, "§7You are §aVANISHED", 40L);
            } else {
                // --- Vanish deaktivieren ---
                plugin.vanishRepository.setVanished(player.getUniqueId(), false);

                for (Player p : Bukkit.getOnlinePlayers()) {
                    // Shows the player to every online player regardless of permission, which
                    // undoes any hide from either path.
                    p.showPlayer(plugin, player);
                }

                Bukkit.broadcastMessage("§e" + player.getName() + " joined the game");

                SendMessage.raw(player, "&cDu bist nicht mehr im Vanish.");
                ActionBarManager.stop(player);
            }

        });
    }
}
