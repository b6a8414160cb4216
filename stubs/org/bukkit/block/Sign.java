// Stand-in for the Bukkit API (see README): only what the plug-in calls.
package org.bukkit.block;

public class Sign {

	private Block block;
	private String[] lines;

	Sign(Block block) {
		this.block = block;
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public void update() {
		block.lines = lines.clone();
	}
}
