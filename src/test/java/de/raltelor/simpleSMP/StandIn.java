package de.raltelor.simpleSMP;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * The stand-in server with the plug-in loaded from plugin.yml, driven by console lines.
 */
class StandIn implements AutoCloseable {

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final StandInServer server;

    StandIn(Path folder) {
        server = new StandInServer(folder.toFile(), new PrintStream(output, true, StandardCharsets.UTF_8));
        server.start();
    }

    /**
     * Runs the lines one by one and returns what the server printed meanwhile.
     */
    String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    StandInPlayer player(String name) {
        return server.getPlayerExact(name);
    }

    @Override
    public void close() throws InterruptedException {
        server.run("stop");
        server.join();
    }
}
