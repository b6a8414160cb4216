/*
 * Lets players join a game by clicking a sign whose second line names a world, and announces
 * arrivals in game worlds. A click teleports the player to that world's spawn. That fires
 * PlayerChangedWorldEvent when the world differs, and the handler then broadcasts the count and
 * moves a lobby world to STARTING. Both handlers change state through GameState, so each change
 * raises GameStateChangeEvent for the listeners to accept or cancel.
 */
package me.quadenia.Listeners;

import me.quadenia.Oblivion;
import me.quadenia.Utilities.Chat;
import me.quadenia.Utilities.GameState;
import me.quadenia.Utilities.GameType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Signs implements Listener {

	private Oblivion plugin;

	public Signs(Oblivion plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onSignClick(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
		if(block == null) return;
		if(block.getType().equals(Material.SIGN_POST) || block.getType().equals(Material.WALL_SIGN)) {
			Sign sign = (Sign) block.getState();
			World world = Bukkit.getServer().getWorld(sign.getLine(1).replace("Map: " + ChatColor.GREEN, ""));
			// A sign that names no world is not a game sign.
			if(world == null) return;
			// A creative-mode left-click on a sign returns here, so it teleports nobody.
			if(player.getGameMode().equals(GameMode.CREATIVE) && event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				return;
			}
			// A lobby world moves to STARTING through onPlayerChangedWorld, and a running game is
			// left alone, so only a world that was already STARTING counts down again here.
			boolean starting = GameState.isState(world, GameState.STARTING);
			player.teleport(world.getSpawnLocation());
			if(starting) GameState.setState(world, GameState.STARTING);
		}
	}

	@EventHandler
	public void onPlayerChangedWorld(PlayerChangedWorldEvent event) {
		Player player = event.getPlayer();
		World world = player.getWorld();
		// Worlds of type NONE hold no game, so arrivals there are neither announced nor counted
		// toward a start.
		if(GameType.isType(world, GameType.NONE)) {
			return;
		}
		int amt = world.getPlayers().size();
		// The minimum is used only in the message; for example, 3 players in a world needing 4
		// show (3/4).
		int min = 0;
		if(GameType.getType(world).equals(GameType.NIGHTMARE)) {
			min = plugin.getMinNightmarePlayersFromConfig();
		}
		if(GameType.getType(world).equals(GameType.APOCALYPSE)) {
			min = plugin.getMinApocalypsePlayersFromConfig();
		}
		Chat.broadcast(world, player.getDisplayName() + ChatColor.AQUA + " has joined! " + ChatColor.GRAY + "(" + ChatColor.YELLOW + amt + ChatColor.GRAY + "/" + ChatColor.YELLOW + min + ChatColor.GRAY + ")");
		if(GameState.isState(world, GameState.IN_LOBBY)) {
			GameState.setState(world, GameState.STARTING);
		}
	}

}
