// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin enabled;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private Path configFile;
    private FileConfiguration config;

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(enabled);
    }

    /** Called by the host before onEnable. */
    @SuppressWarnings("unchecked")
    public final void init(Server server, Map<String, Object> description) {
        enabled = this;
        this.server = server;
        configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        try {
            if (config == null) {
                config = new FileConfiguration();
                if (Files.exists(configFile)) {
                    // Only the file on disk is read: unlike Bukkit, no defaults are taken from a
                    // config.yml bundled in the plug-in.
                    config.putAll(new Yaml().<Map<String, ?>>load(Files.readString(configFile)));
                }
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            Files.writeString(configFile, new Yaml().dumpAsMap(getConfig()));
        } catch (IOException e) {
            // Unlike Bukkit, which logs a failed save, this throws.
            throw new UncheckedIOException(e);
        }
    }

    public abstract void onEnable();

    public abstract void onDisable();
}
