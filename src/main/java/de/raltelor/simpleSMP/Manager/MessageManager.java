/*
 * Loads the messages file for the configured language, for example messages_de.yml when "language"
 * is unset. On first use it copies the bundled file into the data folder. load must run before
 * get, which reads the field that load sets.
 */
package de.raltelor.simpleSMP.Manager;

import de.raltelor.simpleSMP.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageManager {

    private static FileConfiguration messages;

    public static void load() {
        String lang =  Main.instance.getConfig().getString("language", "de");

        File file = new File(Main.instance.getDataFolder(),
                "messages_" + lang + ".yml");

        if (!file.exists()) {
            Main.instance.saveResource("messages_" + lang + ".yml", false);
        }

        messages = YamlConfiguration.loadConfiguration(file);
    }

    public static String get(String path) {
        // A missing path returns a red placeholder naming the path instead of null.
        return messages.getString(path, "&cMissing message: " + path);
    }
}
