// Stand-in for the Bukkit API (see README): only what the plug-in calls.
package org.bukkit.command;

public class Command {

	private String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
