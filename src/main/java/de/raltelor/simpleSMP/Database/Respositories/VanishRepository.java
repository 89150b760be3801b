/*
 * Tracks which players are vanished, using an in-memory set of UUIDs for every read and the
 * vanished_players table for persistence. The constructor starts an asynchronous load of the table
 * into the set. setVanished changes the set at once and writes the table in the background. The
 * callback-style getters deliver the cached answer through executor.sync.
 */
package de.raltelor.simpleSMP.Database.Respositories;

import de.raltelor.simpleSMP.Database.DatabaseExecutor;
import de.raltelor.simpleSMP.Database.DatabaseManager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class VanishRepository {

    private final DatabaseManager database;
    private final DatabaseExecutor executor;
    /**
     * A concurrent set, because it is filled by the task passed to executor.async while the
     * getters read it.
     */
    private final Set<UUID> vanishedCache = ConcurrentHashMap.newKeySet();

    public VanishRepository(DatabaseManager database, DatabaseExecutor executor) {
        this.database = database;
        this.executor = executor;
        // The load runs through the executor, so a read made right after construction can see a
        // set that is not yet filled.
        loadCache();
    }

    private void loadCache() {
        executor.async(() -> {
            try (PreparedStatement ps = database.getConnection().prepareStatement("SELECT uuid FROM vanished_players");
                 ResultSet rs = ps.executeQuery()) {
                while (rs.next()) vanishedCache.add(UUID.fromString(rs.getString("uuid")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void isVanished(UUID uuid, Consumer<Boolean> callback) {
        executor.sync(() -> callback.accept(vanishedCache.contains(uuid)));
    }

    public boolean isVanishedSync(UUID uuid) {
        return vanishedCache.contains(uuid);
    }

    public void setVanished(UUID uuid, boolean vanish) {
        // The cache changes before the database write is queued, so isVanishedSync reports the new
        // state right away.
        if (vanish) vanishedCache.add(uuid);
        else vanishedCache.remove(uuid);

        executor.async(() -> {
            try {
                if (vanish) {
                    try (PreparedStatement ps = database.getConnection()
                            .prepareStatement("INSERT OR REPLACE INTO vanished_players(uuid) VALUES(?)")) {
                        ps.setString(1, uuid.toString());
                        ps.executeUpdate();
                    }
                } else {
                    try (PreparedStatement ps = database.getConnection()
                            .prepareStatement("DELETE FROM vanished_players WHERE uuid=?")) {
                        ps.setString(1, uuid.toString());
                        ps.executeUpdate();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void getVanishedPlayers(Consumer<List<UUID>> callback) {
        // Hands over a copy, so the callback cannot change the cache.
        executor.sync(() -> callback.accept(new ArrayList<>(vanishedCache)));
    }
}
