/*
 * Opens one SQLite connection to database.db in the plugin's data folder and makes sure the
 * vanished_players table exists, one row per uuid. connect must run before getConnection or
 * disconnect, since the field stays null until then. SQL errors are printed, not thrown, so
 * callers cannot tell whether connect succeeded.
 */
package de.raltelor.simpleSMP.Database;

import de.raltelor.simpleSMP.Main;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Holds the SQLite connection to database.db in the plugin's data folder.
 */
public class DatabaseManager {

    private final Main plugin;
    private Connection connection;

    public DatabaseManager(Main plugin) {
        this.plugin = plugin;
    }

    public void connect() {
        try {
            // SQLite creates database.db itself but not a missing data folder, so the folder is
            // created first.
            plugin.getDataFolder().mkdirs();
            File file = new File(plugin.getDataFolder(), "database.db");
            connection = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());

            try (Statement statement = connection.createStatement()) {
                // IF NOT EXISTS lets later starts keep the rows stored by earlier ones.
                statement.executeUpdate("CREATE TABLE IF NOT EXISTS vanished_players (uuid TEXT PRIMARY KEY)");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        try {
            connection.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Connection getConnection() {
        return connection;
    }
}
