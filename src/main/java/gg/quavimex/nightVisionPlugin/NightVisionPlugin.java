/*
 * Bukkit entry point for a night-vision toggle plugin. When enabled, it makes sure the config has
 * a global "disabled" key, logs a banner, binds the two commands and registers the join and death
 * listeners. When disabled, it logs the banner again and saves the config. Every other class
 * reaches this same config through getPlugin, so its "disabled" flag and its per-player UUID flags
 * are shared state across all handlers.
 */
package gg.quavimex.nightVisionPlugin;

import gg.quavimex.nightVisionPlugin.commands.nvfulltoggle;
import gg.quavimex.nightVisionPlugin.commands.nvtoggle;
import gg.quavimex.nightVisionPlugin.events.JoinEvent;
import gg.quavimex.nightVisionPlugin.events.onPlayerDeathEvent;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginLogger;
import org.bukkit.plugin.java.JavaPlugin;

public final class NightVisionPlugin extends JavaPlugin {
    Logger logger = PluginLogger.getLogger("AcmewareMods");

    public void onEnable() {
        // The default is written only when the key is missing, so a true set by /nvfulltoggle
        // survives a restart.
        if (!NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().contains("disabled")) {
            NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().set("disabled", false);
            NightVisionPlugin.getPlugin(NightVisionPlugin.class).saveConfig();
        }
        getConfig();
        logger.warning("Config Enabled");
        logger.info("\n");
        logger.info("&=============0============&");
        logger.info("&=====Acmeware Plugins=====&");
        logger.info("&=====Join my Discord!=====&");
        logger.info("&=====www.acmeware.example=====&");
        logger.info("&=============0============&");
        logger.info("\n");
        // getCommand returns null for a name not declared in the plugin descriptor, so both
        // command names must be listed there.
        getCommand("nvtoggle").setExecutor(new nvtoggle());
        getCommand("nvfulltoggle").setExecutor(new nvfulltoggle());
        getServer().getPluginManager().registerEvents(new JoinEvent(), this);
        getServer().getPluginManager().registerEvents(new onPlayerDeathEvent(), this);
    }
    public void onDisable() {
        logger.info("\n");
        logger.info("&=============0============&");
        logger.info("&=====Acmeware Plugins=====&");
        logger.info("&=====Join my Discord!=====&");
        logger.info("&=====www.acmeware.example=====&");
        logger.info("&=============0============&");
        logger.info("\n");
        // Writes the in-memory config to disk, including any flags changed since the last save.
        saveConfig();
    }
}
