/*
 * Shows repeating action-bar messages, one scheduler task per player, with task ids kept by UUID.
 * init must supply the plugin before start, since scheduling needs it. Each task stops itself once
 * its player is offline.
 */
package de.raltelor.simpleSMP.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ActionBarManager {

    private static final Map<UUID, Integer> tasks = new HashMap<>();
    private static Plugin plugin;

    public static void init(Plugin pl) {
        plugin = pl;
    }

    public static void send(Player player, String message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
    }

    public static void start(Player player, String message, long intervalTicks) {
        // Cancelling first keeps one task per player; otherwise the old id would be overwritten in
        // the map and that task could never be stopped.
        stop(player);

        // A delay of 0 sends at once, then every intervalTicks; 40 ticks is two seconds at 20
        // ticks per second.
        int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(
                plugin,
                () -> {
                    if (!player.isOnline()) {
                        stop(player);
                        return;
                    }
                    send(player, message);
                },
                0L,
                intervalTicks
        );

        tasks.put(player.getUniqueId(), id);
    }

    public static void stop(Player player) {
        Integer id = tasks.remove(player.getUniqueId());
        if (id != null) {
            Bukkit.getScheduler().cancelTask(id);
        }
    }
}
