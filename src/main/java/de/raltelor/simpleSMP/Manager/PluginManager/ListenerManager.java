/*
 * Registers the vanish, godmode and GUI listeners with Bukkit's plugin manager under this plugin,
 * so their event handlers are called for as long as the plugin is enabled. Of the three, only
 * VanishListener is given the plugin.
 */
package de.raltelor.simpleSMP.Manager.PluginManager;

import de.raltelor.simpleSMP.Listener.GodmodeListener;
import de.raltelor.simpleSMP.Listener.VanishListener;
import de.raltelor.simpleSMP.Main;
import de.raltelor.simpleSMP.Utils.GUISystem.GUIListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class ListenerManager {

    private final Main plugin;

    public ListenerManager(Main plugin) {
        this.plugin = plugin;
    }

    public void registerListeners() {
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new VanishListener(plugin), plugin);
        pluginManager.registerEvents(new GodmodeListener(), plugin);
        pluginManager.registerEvents(new GUIListener(), plugin);
    }
}
