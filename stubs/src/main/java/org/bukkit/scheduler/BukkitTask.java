// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.scheduler;

public interface BukkitTask {
}
