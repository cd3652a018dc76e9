/*
 * Writes a false night-vision entry for a player whose UUID is not yet in the config, then saves.
 */
package gg.quavimex.nightVisionPlugin.events;

import gg.quavimex.nightVisionPlugin.NightVisionPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // The contains check leaves an existing true or false untouched, so rejoining does not
        // reset a player's choice.
        if (!NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().contains(event.getPlayer().getUniqueId().toString())) {
            NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().set(event.getPlayer().getUniqueId().toString(), false);
            NightVisionPlugin.getPlugin(NightVisionPlugin.class).saveConfig();
        }
    }
}
