// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public abstract class FileConfiguration {
    public abstract String getString(String path, String def);

    public abstract void save(File file) throws IOException;
}
