/*
 * Serves as the plugin entry point. On enable it binds the command executors, registers the event
 * listeners and the outgoing BungeeCord channel, writes the default config if none exists, and
 * creates one GameData per loaded world while putting each world in IN_LOBBY. Commands and tasks
 * then use getWorldData and the config getters for per-world data and player limits.
 */
package me.quadenia;

import java.util.ArrayList;
import java.util.List;

import me.quadenia.Commands.GameStateCommands;
import me.quadenia.Commands.GameTypeCommands;
import me.quadenia.Commands.SignCommand;
import me.quadenia.Commands.SpawnCommands;
import me.quadenia.Events.GeneralEvents;
import me.quadenia.Listeners.Deaths;
import me.quadenia.Listeners.GameStateListeners;
import me.quadenia.Listeners.Signs;
import me.quadenia.Utilities.GameData;
import me.quadenia.Utilities.GameState;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class Oblivion extends JavaPlugin {

	/**
	 * Holds one entry per world loaded at enable time, and worlds loaded later are not added.
	 */
	private List<GameData> gameDatas = new ArrayList<>();

	@Override
	public void onEnable() {
		getCommand("gamestate").setExecutor(new GameStateCommands(this));
		getCommand("gametype").setExecutor(new GameTypeCommands(this));
		getCommand("setsign").setExecutor(new SignCommand(this));
		getCommand("setspawn").setExecutor(new SpawnCommands(this));
		getCommand("removespawn").setExecutor(new SpawnCommands(this));
		getServer().getPluginManager().registerEvents(new Signs(this), this);
		getServer().getPluginManager().registerEvents(new Deaths(this), this);
		getServer().getPluginManager().registerEvents(new GameStateListeners(this), this);
		getServer().getPluginManager().registerEvents(new GeneralEvents(this), this);
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

		saveDefaultConfig();

		for (World world : getServer().getWorlds()) {
			gameDatas.add(new GameData(world));
			GameState.setState(world, GameState.IN_LOBBY);
		}
	}

	@Override
	public void onDisable() {

	}

	public GameData getWorldData(String worldName) {
		for (GameData gameData : gameDatas) {
			// Matches the exact, case-sensitive name and returns the first hit, or null when no
			// entry has that name.
			if (gameData.getWorld().getName().equals(worldName)) {
				return gameData;
			}
		}
		return null;
	}

	/**
	 * getInt gives 0 for a key that is absent from both the config and its defaults.
	 */
	public int getMinNightmarePlayersFromConfig() {
		return getConfig().getInt("minNightmarePlayers");
	}

	public int getMinApocalypsePlayersFromConfig() {
		return getConfig().getInt("minApocalypsePlayers");
	}

	public int getMaxNightmarePlayersFromConfig() {
		return getConfig().getInt("maxNightmarePlayers");
	}

	public int getMaxApocalypsePlayersFromConfig() {
		return getConfig().getInt("maxApocalypsePlayers");
	}
}
