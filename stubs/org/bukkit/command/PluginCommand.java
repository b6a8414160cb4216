// Stand-in for the Bukkit API (see README): a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

	private String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * When the executor returns false, the sender gets the usage from plugin.yml.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		try {
			if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage);
		} catch (RuntimeException e) {
			System.out.println("Unhandled exception executing command '" + label + "': " + e);
		}
	}
}
