/*
 * Listens for player deaths in any world whose game is in progress. It removes the dead player
 * from that world's survivors and moves the world to POST_GAME once one survivor or none is left.
 */
package me.quadenia.Listeners;

import java.util.ArrayList;

import me.quadenia.Oblivion;
import me.quadenia.Utilities.GameData;
import me.quadenia.Utilities.GameState;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Deaths implements Listener {

	private Oblivion plugin;

	public Deaths(Oblivion plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		// The world the player died in picks which game data and which game state are touched.
		World world = player.getWorld();
		// Deaths only count while the game runs.
		if(!GameState.isState(world, GameState.IN_GAME)) return;
		GameData gameData = new GameData(world);
		gameData.removeSurvivor(player);
		// The game ends once no more than one survivor is left.
		ArrayList<String> survivors = gameData.getSurvivors();
		// A null list also ends the game. For example, with survivors Alex and Steve, Steve's
		// death leaves [Alex], size 1, so the state becomes POST_GAME.
		if(survivors == null || survivors.size() <= 1) {
			GameState.setState(world, GameState.POST_GAME);
		}
	}

}
