package de.raltelor.simpleSMP.Utils;

import de.raltelor.simpleSMP.Main;
import de.raltelor.simpleSMP.Manager.MessageManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class SendMessage {

    /**
     * Sends the message stored under path in messages_<language>.yml.
     */
    public static void send(CommandSender sender, String path) {
        raw(sender, MessageManager.get(path));
    }

    /**
     * Sends the text with the prefix before it; & codes become colour codes.
     */
    public static void raw(CommandSender sender, String text) {
        sender.sendMessage(Main.pre + ChatColor.translateAlternateColorCodes('&', text));
    }
}
