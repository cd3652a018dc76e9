// Stand-in for the Bukkit server API.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;

    /**
     * Only the type is kept, whereas in Bukkit duration, amplifier and the two flags take effect.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
