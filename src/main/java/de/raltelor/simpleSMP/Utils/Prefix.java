/*
 * Reads the prefix from config on every call and turns & color codes into Minecraft color codes.
 */
package de.raltelor.simpleSMP.Utils;

import de.raltelor.simpleSMP.Main;

import org.bukkit.ChatColor;

public class Prefix {

    public static String get() {
        String raw = Main.instance.getConfig().getString("prefix", "&8[&aSimpleSMP&8] &7");
        return ChatColor.translateAlternateColorCodes('&', raw);
    }
}
