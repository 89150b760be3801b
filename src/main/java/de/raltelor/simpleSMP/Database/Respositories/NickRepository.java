/*
 * Holds the DatabaseManager and DatabaseExecutor passed to it, and defines nothing besides its
 * constructor.
 */
package de.raltelor.simpleSMP.Database.Respositories;

import de.raltelor.simpleSMP.Database.DatabaseExecutor;
import de.raltelor.simpleSMP.Database.DatabaseManager;

public class NickRepository {

    private final DatabaseManager database;
    private final DatabaseExecutor executor;

    public NickRepository(DatabaseManager database, DatabaseExecutor executor) {
        this.database = database;
        this.executor = executor;
    }
}
