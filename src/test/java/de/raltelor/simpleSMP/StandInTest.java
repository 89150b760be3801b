package de.raltelor.simpleSMP;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test gets a fresh stand-in server with Steve (an op) and Alex online.
 */
abstract class StandInTest {

    @TempDir
    Path folder;
    StandIn server;

    @BeforeEach
    void start() {
        server = new StandIn(folder);
        server.run("join Steve", "join Alex", "op Steve");
    }

    @AfterEach
    void stop() throws InterruptedException {
        server.close();
    }
}
