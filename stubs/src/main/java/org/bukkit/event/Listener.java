// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.event;

public interface Listener {
}
