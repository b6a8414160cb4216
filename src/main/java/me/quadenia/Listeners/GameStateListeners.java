/*
 * Reacts to game-state changes for three states. On STARTING it turns off PvP and starts a
 * Countdown, or cancels the change when the world is empty. On IN_GAME it moves players to spawns
 * and gives them the ritual book. On POST_GAME it announces a winner. Every handler receives every
 * GameStateChangeEvent and returns early unless the new state is its own.
 */
package me.quadenia.Listeners;

import java.util.Random;

import me.quadenia.Countdown;
import me.quadenia.Events.GameStateChangeEvent;
import me.quadenia.Items;
import me.quadenia.Oblivion;
import me.quadenia.Utilities.Chat;
import me.quadenia.Utilities.GameData;
import me.quadenia.Utilities.GameState;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class GameStateListeners implements Listener {

	private Oblivion plugin;

	public GameStateListeners(Oblivion plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onGameStarting(GameStateChangeEvent event) {
		World world = event.getWorld();
		if(!event.getState().equals(GameState.STARTING)) return;
		if(event.getWorld().getPlayers().size() < 1) {
			// A cancelled event makes GameState.setState skip saving, so the world keeps its
			// previous state.
			event.setCancelled(true);
			return;
		}
		world.setPVP(false);
		new Countdown(plugin, world);

	}

	@EventHandler
	public void onGameStart(GameStateChangeEvent event) {
		World world = event.getWorld();
		GameData gameData = new GameData(world);
		if(!event.getState().equals(GameState.IN_GAME)) return;
		for(Player player : world.getPlayers()) {
			// Teleporting and the book happen only when useRandomSpawns is true; otherwise players
			// are left where they stand.
			if(plugin.getConfig().getBoolean("useRandomSpawns")) {
				if(gameData.getTotalSpawns() > 0) {
					Random randomSpawn = new Random();
					// nextInt(total) yields 0 to total-1, so adding 1 picks from 1 to total; with
					// 3 spawns, a roll of 2 picks spawn 3.
					int spawnNumber = randomSpawn.nextInt(gameData.getTotalSpawns()) + 1;
					player.teleport(gameData.getSpawn(spawnNumber));
				} else {
					player.teleport(world.getSpawnLocation());
				}
				player.getInventory().setItemInHand(new Items().bookOfRituals);
			}

		}
	}

	@EventHandler
	public void onGameStop(GameStateChangeEvent event) {
		World world = event.getWorld();
		if(!event.getState().equals(GameState.POST_GAME)) return;
		// The winner is the survivor left in the world.
		Player winner = plugin.getServer().getOnlinePlayers()[0];
		// The default is the first online player, and each listed survivor in the world replaces
		// it, so the last one found wins.
		for(Player player : world.getPlayers()) {
			if(new GameData(world).isSurvivor(player)) winner = player;
		}
		Chat.broadcastEnd(world, winner);
	}

}
