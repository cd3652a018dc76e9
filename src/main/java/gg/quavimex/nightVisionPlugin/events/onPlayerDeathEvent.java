/*
 * Adds night vision again when a player dies whose stored UUID flag is true, using the same effect
 * settings as nvtoggle, then saves the config.
 */
package gg.quavimex.nightVisionPlugin.events;

import gg.quavimex.nightVisionPlugin.NightVisionPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class onPlayerDeathEvent implements Listener {
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player p = event.getEntity();
        // Runs only when the stored flag is true, and applies the effect again.
        if (NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().getBoolean(p.getUniqueId().toString())) {
            // Writes back true, which the check above already guarantees; the global "disabled"
            // flag is not consulted on this path.
            NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().set(p.getPlayer().getUniqueId().toString(), true);
            // Same duration, amplifier and hidden-particle settings as in nvtoggle, so both paths
            // give an identical effect.
            p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,Integer.MAX_VALUE,1,false,false));
            NightVisionPlugin.getPlugin(NightVisionPlugin.class).saveConfig();
        }
    }
}
