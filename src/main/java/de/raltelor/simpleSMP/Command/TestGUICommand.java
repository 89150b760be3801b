/*
 * Answers /testgui. A sender without the testgui permission gets the no-permission message, a
 * sender that is not a player gets the player-only message, and a player gets the test menu. Every
 * branch returns true, so the command's usage text is never sent back.
 */
package de.raltelor.simpleSMP.Command;

import de.raltelor.simpleSMP.GUIs.Test.TestGUI;
import de.raltelor.simpleSMP.Main;
import de.raltelor.simpleSMP.Utils.SendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /testgui and opens the test menu for the sender.
 */
public class TestGUICommand implements CommandExecutor {

    private final Main plugin;

    public TestGUICommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Overall permission check
        if (!sender.hasPermission(Main.pluginname + ".testgui")) {
            SendMessage.send(sender, "general.no-permission");
            return true;
        }

        // The permission check runs first, so a sender lacking it is told so whether or not it is
        // a player.
        if (!(sender instanceof Player player)) {
            SendMessage.send(sender, "general.player-only");
            return true;
        }

        TestGUI.open(player);
        return true;
    }
}
