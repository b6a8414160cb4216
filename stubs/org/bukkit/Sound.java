// Stand-in for the Bukkit API (see README): only what the plug-in calls.
package org.bukkit;

public enum Sound {
	AMBIENCE_CAVE, AMBIENCE_THUNDER, CLICK, FIRE_IGNITE, PORTAL, WITHER_SPAWN
}
