// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.plugin;

public final class PluginDescriptionFile {
    private final String name;

    public PluginDescriptionFile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
