/*
 * Lets a player switch their own night vision on or off, keyed by their UUID in the shared config.
 * The death listener reads the same key to decide whether to reapply the effect.
 */
package gg.quavimex.nightVisionPlugin.commands;

import gg.quavimex.nightVisionPlugin.NightVisionPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class nvtoggle implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            // the "disabled" flag is flipped by /nvfulltoggle; toggling only works while it is false
            if (!NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().getBoolean("disabled")) {
                Player p = (Player) commandSender;
                // A missing UUID key reads as false, so a player without an entry gets night
                // vision on the first use.
                if (!NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().getBoolean(p.getUniqueId().toString())) {
                    NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().set(p.getPlayer().getUniqueId().toString(), true);
                    // Arguments are type, duration in ticks (Integer.MAX_VALUE, so it never runs
                    // out in practice), amplifier 1 (level II), and ambient and particles both
                    // false.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,Integer.MAX_VALUE,1,false,false));
                    p.sendMessage(ChatColor.GREEN + "Night Vision Enabled");
                    NightVisionPlugin.getPlugin(NightVisionPlugin.class).saveConfig();
                } else {
                    p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    // Clearing the flag as well as the effect stops the death listener from adding
                    // it back.
                    NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().set(p.getPlayer().getUniqueId().toString(), false);
                    p.sendMessage(ChatColor.RED + "Night Vision Disabled");
                    NightVisionPlugin.getPlugin(NightVisionPlugin.class).saveConfig();
                }
            } else {
                Player p = (Player) commandSender;
                p.sendMessage(ChatColor.RED + "The NightVision Plugin got Disabled by an Administrator.\n Ask a Administrator to reanable it Again.");
            }
            // Players always get true whichever branch ran; only non-players reach the false
            // below.
            return true;
        }
        return false;
    }
}
