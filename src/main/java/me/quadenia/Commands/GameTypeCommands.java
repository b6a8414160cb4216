/*
 * Handles /gametype for operators, which reports or changes the game type a world runs. The sender
 * must be a player and an operator, and then the argument count and the first argument choose the
 * branch. Mistakes get a red message and a fire-ignite sound. Getting may name another loaded
 * world, while setting always writes to the sender's current world through GameData.
 */
package me.quadenia.Commands;

import me.quadenia.Oblivion;
import me.quadenia.Utilities.GameData;
import me.quadenia.Utilities.GameType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameTypeCommands implements CommandExecutor {

	private Oblivion plugin;

	public GameTypeCommands(Oblivion plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Non-player senders get false, which makes Bukkit print the usage text.
		if (!(sender instanceof Player)) return false;

		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("gametype")) {

			if (!p.isOp()) {
				p.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
				// Returning false here also prints the usage text after the permission message.
				return false;
			}

			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "Try this: /gametype <get/set>");
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
			} else
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("get")) {
					GameData gameData = new GameData(p.getWorld());
					// A type that was never stored reads back as null here and is shown as NONE.
					// Otherwise the name comes from GameType.getType for the same world.
					if (gameData.getType() == null) {
						p.sendMessage(ChatColor.RED + "The gametype in " + p.getWorld().getName() + " is " + ChatColor.GREEN + "NONE");
					} else p.sendMessage(ChatColor.RED + "The gametype in this world (" + p.getWorld().getName() + ") is " + ChatColor.GREEN + GameType.getType(p.getWorld()));
				} else
				if (args[0].equalsIgnoreCase("set")) {
					p.sendMessage(ChatColor.RED + "Try this: /gametype set <type> [world]");
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
				}

			} else
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("get")) {
					String worldname = args[1];
					World world = Bukkit.getServer().getWorld(worldname);
					// An unknown name gives null from getWorld, and the loaded-world list never
					// contains null.
					if (!Bukkit.getServer().getWorlds().contains(world)) {
						p.sendMessage(ChatColor.RED + "The world " + worldname + " doesn't exist!");
						p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
					} else if (worldname.equalsIgnoreCase(p.getWorld().getName())) {
						p.sendMessage(ChatColor.RED + "The gametype in this world (" + p.getWorld().getName() + ") is " + ChatColor.GREEN + GameType.getType(p.getWorld()).getName());
					} else if (Bukkit.getWorlds().contains(world)) {
						p.sendMessage(ChatColor.RED + "The gametype in " + world.getName() + " is " + ChatColor.GREEN + GameType.getType(world).getName());
					} else p.sendMessage(ChatColor.RED + "The gametype in " + world.getName() + " is " + ChatColor.GREEN + "NONE");
				} else
				if (args[0].equalsIgnoreCase("set")) {
					// Only these three names are accepted, in any letter case. Anything else
					// returns false before GameData is touched, so the usage text follows the
					// message.
					if (!(args[1].equalsIgnoreCase("nightmare") || args[1].equalsIgnoreCase("apocalypse") || args[1].equalsIgnoreCase("none"))) {
						p.sendMessage(ChatColor.RED + "Valid GameTypes are Nightmare, Apocalypse, and None");
						p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
						return false;
					}

					// Each accepted name sets gameType, so it is not null when setType runs. For
					// example, 'Apocalypse' matches the second check case-insensitively and stores
					// APOCALYPSE.
					GameData gameData = new GameData(p.getWorld());
					GameType gameType = null;

					if (args[1].equalsIgnoreCase("nightmare")) {
						gameType = GameType.NIGHTMARE;
					}

					if (args[1].equalsIgnoreCase("apocalypse")) {
						gameType = GameType.APOCALYPSE;
					}

					if (args[1].equalsIgnoreCase("none")) {
						gameType = GameType.NONE;
					}

					gameData.setType(gameType);
					// args[1] is echoed as the sender typed it, not as the enum name.
					p.sendMessage(ChatColor.RED + "Set the GameType of this world to " + ChatColor.GREEN + args[1]);
				}
			}
		}
		// Returning false sends the usage text, so only arguments that no branch answers get it.
		return (args.length == 1 || args.length == 2) && (args[0].equalsIgnoreCase("get") || args[0].equalsIgnoreCase("set"));
	}
}
