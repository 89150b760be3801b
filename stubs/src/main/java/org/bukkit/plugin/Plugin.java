// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.plugin;

public interface Plugin {
}
