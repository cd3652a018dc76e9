/*
 * Handles the permission-gated command that flips the global "disabled" flag, which nvtoggle
 * checks before letting players change their own night vision.
 */
package gg.quavimex.nightVisionPlugin.commands;

import gg.quavimex.nightVisionPlugin.NightVisionPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class nvfulltoggle  implements CommandExecutor {
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Non-player senders get false, so Bukkit shows them usage text instead of running the
        // toggle.
        if (!(commandSender instanceof Player)) {
            return false;
        }
        Player p = (Player) commandSender;
        if (p.hasPermission("nv.fulltoggle")) {
            // getBoolean returns false for a missing key, so an absent flag counts as enabled and
            // the first run disables.
            if (!NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().getBoolean("disabled")) {
                NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().set("disabled", true);
                p.sendMessage(ChatColor.RED + "NightVision fully Disabled");
                // Saving at once keeps the new flag across restarts; effects players already have
                // are not removed here.
                NightVisionPlugin.getPlugin(NightVisionPlugin.class).saveConfig();
            } else {
                NightVisionPlugin.getPlugin(NightVisionPlugin.class).getConfig().set("disabled", false);
                p.sendMessage(ChatColor.GREEN + "NightVision fully Enabled");
                NightVisionPlugin.getPlugin(NightVisionPlugin.class).saveConfig();
            }
        } else {
            p.sendMessage(ChatColor.RED + "You don't have permission to execute this command.");
        }
        // Returns true even after a permission denial, so Bukkit adds no usage message.
        return true;
    }
}
