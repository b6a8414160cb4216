// Stand-in for the Bukkit API (see README): only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private Material type = Material.AIR;
	String[] lines = {"", "", "", ""};

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * A snapshot of the sign's lines; Sign.update() writes them back.
	 */
	public Sign getState() {
		return new Sign(this);
	}
}
