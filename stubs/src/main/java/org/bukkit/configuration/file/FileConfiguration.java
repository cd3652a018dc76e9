// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

/**
 * Unlike Bukkit, a dot in a path makes no nested section, so keys stay flat.
 */
public class FileConfiguration extends LinkedHashMap<String, Object> {
    public boolean contains(String path) {
        return containsKey(path);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public void set(String path, Object value) {
        put(path, value);
    }
}
