// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.scoreboard;

public interface Scoreboard {
    Team getTeam(String teamName);
}
