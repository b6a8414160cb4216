/*
 * Implements /setsign, which turns the sign an operator is looking at into a join sign for a named
 * game world. After the permission and argument checks, the world must exist and have a game type
 * other than NONE. The targeted block must then be a standing sign or a wall sign. The four sign
 * lines get a title, the map name, the game type, and a players/max count that reads the max from
 * the plugin config.
 */
package me.quadenia.Commands;

import me.quadenia.Oblivion;
import me.quadenia.Utilities.GameType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SignCommand implements CommandExecutor {

	private Oblivion plugin;

	public SignCommand(Oblivion plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}

		if (cmd.getName().equalsIgnoreCase("setsign")) {
			Player p = (Player) sender;
			if (!p.isOp()) {
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
				p.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
			} else if (args.length != 1) {
				p.sendMessage(ChatColor.RED + "Try this: /setsign <gameworld name>");
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
			} else {
				// With a null set, only air counts as see-through, and the search stops five
				// blocks away.
				Block block = p.getTargetBlock(null, 5);
				String worldName = args[0];
				World world = Bukkit.getServer().getWorld(worldName);

				if (world == null) {
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
					p.sendMessage(ChatColor.RED + "The world '" + ChatColor.GOLD + args[0] + ChatColor.RED + "' couldn't be found!");
				} else if (GameType.getType(world).equals(GameType.NONE)) {
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
					p.sendMessage(ChatColor.RED + "The world '" + ChatColor.GOLD + world.getName() + ChatColor.RED + "' is a " + ChatColor.GRAY + "Lobby" + ChatColor.RED + "! Lobby worlds can't be associated with a Game Sign!");
				} else if (block.getType().equals(Material.SIGN_POST) || block.getType().equals(Material.WALL_SIGN)) {
					Sign sign = (Sign) block.getState();
					sign.setLine(0, ChatColor.RED + "OBLIVION");
					sign.setLine(1, "Map: " + ChatColor.GREEN + world.getName());
					sign.setLine(2, ChatColor.YELLOW + GameType.getType(world).getName().toUpperCase());
					// The max stays 0 for any type other than NIGHTMARE or APOCALYPSE.
					int max = 0;
					if (GameType.getType(world).equals(GameType.NIGHTMARE)) {
						max = plugin.getMaxNightmarePlayersFromConfig();
					}
					if (GameType.getType(world).equals(GameType.APOCALYPSE)) {
						max = plugin.getMaxApocalypsePlayersFromConfig();
					}
					// The player count is taken once, at this moment. For example, three players
					// in a Nightmare world with maxNightmarePlayers set to 8 writes '3/8'.
					sign.setLine(3, world.getPlayers().size() + "/" + max);
					// Changes to the BlockState stay local until update writes them back to the
					// block.
					sign.update();

					p.sendMessage(ChatColor.GREEN + "Successfully set a sign for " + ChatColor.RED + "'" + ChatColor.YELLOW + world.getName() + ChatColor.RED + "'");
				} else {
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
					p.sendMessage(ChatColor.RED + "There wasn't a sign where you were looking!");
				}
			}
		}
		// The method always returns true after the sender check, so Bukkit never adds the usage
		// text and each error is reported by its own message.
		return true;
	}
}
