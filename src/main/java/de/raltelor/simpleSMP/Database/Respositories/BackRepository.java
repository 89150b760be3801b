/*
 * Keeps each player's last death location, with the time it was recorded, in memory only and keyed
 * by UUID.
 */
package de.raltelor.simpleSMP.Database.Respositories;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;

public class BackRepository {

    private final Map<UUID, DeathPoint> deathPoints = new HashMap<>();

    public void setDeathPoint(UUID uuid, Location loc) {
        // A later death replaces the earlier entry; the timestamp is wall-clock milliseconds.
        deathPoints.put(uuid, new DeathPoint(loc, System.currentTimeMillis()));
    }

    public DeathPoint getDeathPoint(UUID uuid) {
        // Returns null for a player with no recorded death.
        return deathPoints.get(uuid);
    }

    public static class DeathPoint {
        private final Location location;
        private final long timestamp;

        public DeathPoint(Location location, long timestamp) {
            this.location = location;
            this.timestamp = timestamp;
        }

        public Location getLocation() {
            return location;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
