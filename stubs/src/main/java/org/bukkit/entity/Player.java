// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private boolean op;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player getPlayer() {
        return this;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    /**
     * Only prints the effect type and always returns true, whereas Bukkit actually applies the
     * effect to the player.
     */
    public boolean addPotionEffect(PotionEffect effect) {
        out.println(name + " gains " + effect.getType());
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        out.println(name + " loses " + type);
    }
}
