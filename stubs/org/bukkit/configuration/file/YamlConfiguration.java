// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            // Malformed YAML throws from here, unlike Bukkit, which logs it and returns an empty
            // configuration.
            Map<String, Object> loaded = new Yaml().load(in);
            if (loaded != null) config.values = loaded;
        } catch (IOException e) {
            // a missing file gives an empty configuration
        }
        return config;
    }
}
