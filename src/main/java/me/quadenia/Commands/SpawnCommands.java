/*
 * Handles /setspawn and /removespawn, which let an operator add or delete numbered spawn points in
 * the world they are standing in. Both commands look up that world's GameData from the plugin,
 * check that the first argument is a whole number, and then call spawnExists before writing or
 * deleting. Failures get a red message and a fire-ignite sound.
 */
package me.quadenia.Commands;

import me.quadenia.Oblivion;
import me.quadenia.Utilities.GameData;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommands implements CommandExecutor {

	private Oblivion plugin;

	public SpawnCommands(Oblivion plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) return false;

		Player p = (Player) sender;

		// One executor serves both commands, and they are told apart by exact, case-sensitive
		// command name.
		if (cmd.getName().equals("setspawn")) {
			if (p.isOp()) {
				// Only args[0] is used, and any extra arguments are ignored.
				if (args.length > 0) {
					// The GameData is looked up from the list the plugin built at enable time,
					// keyed by the sender's world name.
					GameData data = plugin.getWorldData(p.getWorld().getName());
					// Only whole numbers of up to nine digits reach parseInt. For example, "-3"
					// passes, parses to -3 and is refused as below 1.
					if (args[0].matches("-?[0-9]{1,9}")) {
						// The existing-spawn check comes first, so a taken number is refused even
						// when it is positive. A free number above 0 is stored at the sender's
						// current location.
						if (data.spawnExists(Integer.parseInt(args[0]))) {
							p.sendMessage(ChatColor.RED + "That spawn already exists! Use '/removespawn' to delete spawn #" + args[0]);
							p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
						} else if (Integer.parseInt(args[0]) > 0) {
							data.setSpawn(Integer.parseInt(args[0]), p.getLocation());
							p.sendMessage(ChatColor.GREEN + "Successfully set spawn #" + ChatColor.GOLD + args[0] + ChatColor.GREEN + "!");

						}
						// This check runs separately, so 0 or a negative number gets this message
						// after the existence check has already run.
						if (Integer.parseInt(args[0]) < 1) {
							p.sendMessage(ChatColor.RED + "You can only use numbers greater than 0!");
							p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
						}
					} else {
						p.sendMessage(ChatColor.RED + "You can only use numbers, not letters!");
						p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
					}
				} else {
					p.sendMessage(ChatColor.RED + "Try this: /setspawn <spawn #>");
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
				}
			} else {
				p.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
			}
		}

		if (cmd.getName().equals("removespawn")) {
			if (p.isOp()) {
				if (args.length > 0) {
					// Same lookup and number check as /setspawn.
					GameData data = plugin.getWorldData(p.getWorld().getName());
					if (args[0].matches("-?[0-9]{1,9}")) {
						// Nothing is removed unless spawnExists reports that number.
						if (data.spawnExists(Integer.parseInt(args[0]))) {
							data.removeSpawn(Integer.parseInt(args[0]));
							p.sendMessage(ChatColor.RED + "Successfully removed spawn #" + ChatColor.GOLD + args[0] + ChatColor.RED + "!");
						} else {
							p.sendMessage(ChatColor.RED + "That spawn doesn't exist!");
							p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
						}
					} else {
						p.sendMessage(ChatColor.RED + "You can only use numbers, not letters!");
						p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
					}
				} else {
					p.sendMessage(ChatColor.RED + "Try this: /removespawn <spawn #>");
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
				}
			} else {
				p.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
			}
		}
		// The method always returns true for player senders, so the usage text is never added and
		// each case replies with its own message.
		return true;
	}
}
