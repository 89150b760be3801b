package de.raltelor.simpleSMP.Database;

import de.raltelor.simpleSMP.Main;

import org.bukkit.Bukkit;

/**
 * Runs database work off the main thread and hands results back to it.
 */
public class DatabaseExecutor {

    private final Main plugin;

    public DatabaseExecutor(Main plugin) {
        this.plugin = plugin;
    }

    public void async(Runnable task) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, task);
    }

    public void sync(Runnable task) {
        // On the main thread the task runs at once, so callers can read its result right after.
        if (Bukkit.isPrimaryThread()) {
            task.run();
        } else {
            Bukkit.getScheduler().runTask(plugin, task);
        }
    }
}
