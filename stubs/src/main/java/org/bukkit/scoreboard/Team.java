// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.scoreboard;

public interface Team {
    boolean hasEntry(String entry);

    boolean removeEntry(String entry);
}
