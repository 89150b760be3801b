/*
 * Binds the fly, playermanager and testgui commands to new executors, each given the plugin. The
 * names must be declared in plugin.yml, because getCommand returns null for an undeclared name and
 * setExecutor would then throw.
 */
package de.raltelor.simpleSMP.Manager.PluginManager;

import de.raltelor.simpleSMP.Command.FlyCommand;
import de.raltelor.simpleSMP.Command.PlayerManagerCommand;
import de.raltelor.simpleSMP.Command.TestGUICommand;
import de.raltelor.simpleSMP.Main;

public class CommandManager {

    private final Main plugin;

    public CommandManager(Main plugin) {
        this.plugin = plugin;
    }

    public void registerCommands() {
        plugin.getCommand("fly").setExecutor(new FlyCommand(plugin));
        plugin.getCommand("playermanager").setExecutor(new PlayerManagerCommand(plugin));
        plugin.getCommand("testgui").setExecutor(new TestGUICommand(plugin));
    }
}
