/*
 * Builds the plugin's chat prefix, border line and header, and sends them only to the players in
 * one world rather than the whole server. broadcastStart and broadcastEnd each frame text between
 * two borders, below a header naming the world's game type. broadcastEnd sends only in NIGHTMARE
 * worlds.
 */
package me.quadenia.Utilities;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Chat {


	public static void broadcast(World world, String msg) {
		for(Player p : world.getPlayers()) {
			p.sendMessage(chatStarter(world) + msg);
		}
	}

	public static String chatStarter(World world) {
		return (ChatColor.GRAY + "[" + ChatColor.DARK_RED + "Oblivion" + ChatColor.GRAY + "] " + ChatColor.WHITE);
	}

	public static String MessageBorder() {
		// RESET ends the strikethrough before the closing mark, so WHITE has to be set again after
		// it.
		return (ChatColor.WHITE + "«" + ChatColor.STRIKETHROUGH + "--------------------------------------------" + ChatColor.RESET + ChatColor.WHITE + "»");
	}

	public static String header(World world) {
		// The title ends with the world's game type name, for example "Oblivion - Nightmare".
		return (ChatColor.RED + "" + ChatColor.BOLD + "   Oblivion" + ChatColor.GRAY + " - " + ChatColor.YELLOW + GameType.getType(world).getName());
	}

	public static void broadcastStart(World world) {
		for(Player p : world.getPlayers()) {
			p.sendMessage(MessageBorder());
			p.sendMessage(header(world));
			p.sendMessage("");
			p.sendMessage(ChatColor.GRAY + "   " + GameType.getType(world).getDescription());
			p.sendMessage("");
			p.sendMessage(MessageBorder());
		}
	}

	public static void broadcastEnd(World world, Player winner) {
		for(Player p : world.getPlayers()) {
			// Only NIGHTMARE worlds get the winner message; players in other game types receive
			// nothing.
			if(GameType.getType(world) == GameType.NIGHTMARE) {
				p.sendMessage(MessageBorder());
				p.sendMessage(header(world));
				p.sendMessage("");
				p.sendMessage(winner.getName() + " won the game!");
				p.sendMessage("");
				p.sendMessage(MessageBorder());
			}
		}
	}


}
