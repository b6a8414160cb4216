// Stand-in for the Bukkit API (see README): only what the plug-in calls.
package org.bukkit.potion;

public class PotionEffect {

	private PotionEffectType type;
	private int duration;
	private int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}
}
