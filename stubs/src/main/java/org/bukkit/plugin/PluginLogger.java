// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.util.logging.Logger;

public class PluginLogger extends Logger {
    private PluginLogger() {
        super(null, null);
    }
}
