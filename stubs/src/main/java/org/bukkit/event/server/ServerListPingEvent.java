// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.event.server;

import java.util.Iterator;
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class ServerListPingEvent extends Event implements Iterable<Player> {
    private final List<Player> players;

    public ServerListPingEvent(List<Player> players) {
        this.players = players;
    }

    @Override
    public Iterator<Player> iterator() {
        // Bukkit's base throws; this iterates the list.
        return players.iterator();
    }
}
