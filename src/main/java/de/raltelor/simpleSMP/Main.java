/*
 * Bootstraps the plugin. onEnable stores the static instance, name and prefix, loads configuration
 * and messages, opens the database and builds the repositories on it. Only then does it register
 * listeners and commands, so their handlers find every field set. onDisable saves configuration
 * and closes the database.
 */
package de.raltelor.simpleSMP;

import de.raltelor.simpleSMP.Database.DatabaseExecutor;
import de.raltelor.simpleSMP.Database.DatabaseManager;
import de.raltelor.simpleSMP.Database.Respositories.BackRepository;
import de.raltelor.simpleSMP.Database.Respositories.NickRepository;
import de.raltelor.simpleSMP.Database.Respositories.VanishRepository;
import de.raltelor.simpleSMP.Manager.MessageManager;
import de.raltelor.simpleSMP.Manager.PluginManager.CommandManager;
import de.raltelor.simpleSMP.Manager.PluginManager.ListenerManager;
import de.raltelor.simpleSMP.Utils.ActionBarManager;
import de.raltelor.simpleSMP.Utils.Prefix;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    //Prefix
    public static String pre;

    //Plugin instance
    public static Main instance;

    //Plugin name
    public static String pluginname;

    //Database
    public DatabaseManager databaseManager;
    public DatabaseExecutor databaseExecutor;

    //competent systems
    public NickRepository nickRepository;
    public BackRepository backRepository;
    public VanishRepository vanishRepository;

    @Override
    public void onEnable() {
        //Plugin startup logic
        instance = this;

        // Used as the permission prefix; a plugin named SimpleSMP yields simplesmp.
        pluginname = getDescription().getName().toLowerCase();

        // saveDefaultConfig writes config.yml only when it does not already exist.
        saveDefaultConfig();
        saveConfig();

        pre = Prefix.get();
        MessageManager.load();

        //Actionbar Manager loading
        ActionBarManager.init(this);

        //Database init
        databaseManager = new DatabaseManager(this);
        // The connection must be open before the repositories are built, since VanishRepository
        // starts its load query from its constructor.
        databaseManager.connect();
        databaseExecutor = new DatabaseExecutor(this);

        //competent systems init
        nickRepository = new NickRepository(databaseManager, databaseExecutor);
        vanishRepository = new VanishRepository(databaseManager, databaseExecutor);
        // BackRepository takes no database; its data lives only in memory.
        backRepository = new BackRepository();


        //Listeners loading
        ListenerManager listenerManager = new ListenerManager(this);
        listenerManager.registerListeners();

        //Command loading
        CommandManager commandManager = new CommandManager(this);
        commandManager.registerCommands();

    }

    @Override
    public void onDisable() {
        //Plugin shutdown logic
        saveConfig();
        saveDefaultConfig();
        // Closed last, after the configuration has been saved.
        databaseManager.disconnect();
    }


}
