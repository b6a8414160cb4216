// Stand-in for the Bukkit API (see README): only what the plug-in calls.
package org.bukkit;

public enum Material {
	AIR, SIGN_POST, WALL_SIGN, WRITTEN_BOOK
}
