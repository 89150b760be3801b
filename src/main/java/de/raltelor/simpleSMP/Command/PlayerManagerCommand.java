package de.raltelor.simpleSMP.Command;

import de.raltelor.simpleSMP.GUIs.PlayerManager.PlayerManagerGUI;
import de.raltelor.simpleSMP.Main;
import de.raltelor.simpleSMP.Utils.SendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /playermanager [player] and opens the manager menu about the sender or a named online
 * player.
 */
public class PlayerManagerCommand implements CommandExecutor {

    private final Main plugin;

    public PlayerManagerCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Overall permission check
        if (!sender.hasPermission(Main.pluginname + ".playermanager")) {
            SendMessage.send(sender, "general.no-permission");
            return true;
        }

        // The menu needs a player to show it to
        if (!(sender instanceof Player player)) {
            SendMessage.send(sender, "general.player-only");
            return true;
        }

        Player target = args.length == 0 ? player : Bukkit.getPlayer(args[0]);
        if (target == null) {
            SendMessage.send(sender, "general.player-not-found");
            return true;
        }

        PlayerManagerGUI.open(player, target);
        return true;
    }
}
