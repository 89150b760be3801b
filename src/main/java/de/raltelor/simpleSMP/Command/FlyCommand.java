/*
 * Handles the fly command. After a permission check it picks the target: the sender when there are
 * no arguments, otherwise the named online player. It then optionally parses a flight speed,
 * toggles flight through ToggleFly and reports the new state. A player who targets themself gets
 * one message; otherwise both the sender and the target are told.
 */
package de.raltelor.simpleSMP.Command;

import de.raltelor.simpleSMP.Main;
import de.raltelor.simpleSMP.Toggels.ToggleFly;
import de.raltelor.simpleSMP.Utils.SendMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

    private final Main plugin;

    public FlyCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Overall permission check
        if (!sender.hasPermission(Main.pluginname + ".fly")) {
            SendMessage.send(sender, "general.no-permission");
            return true;
        }

        Player target;
        // -1 means no speed was given; only a positive value later changes the target's speed.
        float speed = -1f;

        // Parse arguments
        if (args.length == 0) {
            // Without arguments the sender must be a player, so the console gets the player-only
            // message instead.
            if (!(sender instanceof Player player)) {
                SendMessage.send(sender, "general.player-only");
                return true;
            }
            target = player;
        } else {
            // args[0] is always read as a player name, so "/fly 0.5" looks up a player called
            // "0.5". With two args args[1] is the speed. With three args args[2] is the speed and
            // args[1] is ignored.
            target = Bukkit.getPlayer(args[0]);
            // Null means no online player matched the name, and nothing is toggled.
            if (target == null) {
                SendMessage.send(sender, "general.player-not-found");
                return true;
            }
        }

        // Check for speed argument
        if (args.length == 2) {
            // /fly <name> <speed>
            speed = parseSpeed(args[1], sender);
            // parseSpeed has already sent the error message when it returns -1, so only the early
            // return is needed here.
            if (speed < 0) return true;
        } else if (args.length == 3) {
            speed = parseSpeed(args[2], sender);
            if (speed < 0) return true;
        }

        // Toggle fly and optionally set speed
        boolean fly = ToggleFly.toggle(target);
        // The toggle runs before the speed is set, so a given speed is applied even when this call
        // turned flight off.
        if (speed > 0) {
            ToggleFly.setSpeed(target, speed);
        }

        // Send feedback
        String status = fly ? ChatColor.GREEN + "activated" : ChatColor.RED + "deactivated";
        // True only when a player targets themself, so that player gets a single message instead
        // of two.
        if (target.equals(sender)) {
            SendMessage.raw(sender, "&aFly " + status + (speed > 0 ? " &7(Speed: " + speed + ")" : ""));
        } else {
            SendMessage.raw(sender, "&aFly " + status + " for &e" + target.getName() + (speed > 0 ? " &7(Speed: " + speed + ")" : ""));
            SendMessage.raw(target, "&aFly " + status + (speed > 0 ? " &7(Speed: " + speed + ")" : ""));
        }

        return true;
    }

    /**
     * Returns the speed if it parses and lies in 0.1 to 1.0 inclusive. Otherwise it sends the
     * matching message and returns -1: "0.5" gives 0.5, "2" gives the out-of-range message and
     * "fast" gives the invalid-speed message.
     */
    private float parseSpeed(String input, CommandSender sender) {
        try {
            float value = Float.parseFloat(input);
            if (value < 0.1f || value > 1.0f) {
                SendMessage.send(sender, "fly.number-out-of-range");
                return -1f;
            }
            return value;
        } catch (NumberFormatException e) {
            SendMessage.send(sender, "fly.invalid-speed");
            return -1f;
        }
    }
}
