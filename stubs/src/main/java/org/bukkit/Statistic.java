// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit;

public enum Statistic {
    PLAY_ONE_MINUTE
}
