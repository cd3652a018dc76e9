/*
 * Command executor that always returns false, which Bukkit answers by showing the command's usage
 * text.
 */
package gg.quavimex.nightVisionPlugin.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class nvdissable implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        return false;
    }
}
