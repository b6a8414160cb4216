/*
 * Handles /gamestate for operators, which reads or sets the per-world game state stored through
 * GameData. The sender is checked for being a player and an operator, then the argument count and
 * the first argument choose between get and set. Mistakes get a red message and a fire-ignite
 * sound. Reads can name any loaded world, but writes always go to the sender's own world.
 */
package me.quadenia.Commands;

import me.quadenia.Oblivion;
import me.quadenia.Utilities.GameData;
import me.quadenia.Utilities.GameState;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameStateCommands implements CommandExecutor {

	private Oblivion plugin;

	public GameStateCommands(Oblivion plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console and command-block senders are refused, and returning false makes Bukkit print
		// the command's usage text.
		if (!(sender instanceof Player)) return false;

		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("gamestate")) {
			if (!p.isOp()) {
				p.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
				return false;
			}

			// This GameData is built once for the sender's world and reused by both the get and
			// set branches below.
			GameData gameData = new GameData(p.getWorld());

			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "Try this: /gamestate <get/set>");
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
			} else
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("get")) {
					p.sendMessage(ChatColor.RED + "The gamestate in this world (" + p.getWorld().getName() + ") is " + ChatColor.GREEN + gameData.getState());
				} else
				if (args[0].equalsIgnoreCase("set")) {
					p.sendMessage(ChatColor.RED + "Try this: /gamestate set <lobby / game>");
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
				}
			}

			// This is a plain if rather than else-if, but lengths 1 and 2 never both hold, so only
			// one of the two blocks runs.
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("get")) {
					// getWorld returns null for an unknown name, and the loaded-world list never
					// contains null, so the check below catches names that match no world.
					World world = Bukkit.getServer().getWorld(args[1]);
					if (!Bukkit.getServer().getWorlds().contains(world)) {
						p.sendMessage(ChatColor.RED + "The world " + args[1] + " doesn't exist!");
						p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
					} else
					if (args[1].equalsIgnoreCase(p.getWorld().getName())) {
						p.sendMessage(ChatColor.RED + "The gamestate in this world (" + p.getWorld().getName() + ") is " + ChatColor.GREEN + gameData.getState());
					} else {
						p.sendMessage(ChatColor.RED + "The gamestate in " + world.getName() + " is " + ChatColor.GREEN + new GameData(world).getState());
					}
				}

				// The target is the sender's current world, and args[1] is the new state rather
				// than a world name: 'lobby' maps to IN_LOBBY and 'game' maps to IN_GAME.
				if (args[0].equalsIgnoreCase("set")) {
					if (args[1].equalsIgnoreCase("lobby")) {
						gameData.setState(GameState.IN_LOBBY);
						p.sendMessage(ChatColor.RED + "The gamestate in this world (" + p.getWorld().getName() + ") was set to " + ChatColor.GREEN + "IN_LOBBY");
					} else
					if (args[1].equalsIgnoreCase("game")) {
						gameData.setState(GameState.IN_GAME);
						p.sendMessage(ChatColor.RED + "The gamestate in this world (" + p.getWorld().getName() + ") was set to " + ChatColor.GREEN + "IN_GAME");
					} else {
						p.sendMessage(ChatColor.RED + "Invalid gamestate! Set the gamestate to 'lobby' or to 'game'");
						p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
					}
				}
			}
		}
		// Returning false sends the usage text, so only arguments that no branch answers get it.
		return (args.length == 1 || args.length == 2) && (args[0].equalsIgnoreCase("get") || args[0].equalsIgnoreCase("set"));
	}
}
